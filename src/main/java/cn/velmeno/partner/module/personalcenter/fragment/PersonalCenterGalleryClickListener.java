package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Intent;
import android.view.View;

import com.multiimagesselector.ImageSelectorConfig;
import com.multiimagesselector.ui.ImagesGridActivity;

class PersonalCenterGalleryClickListener implements View.OnClickListener {
    
    final PersonalCenterFragment fragment;
    
    PersonalCenterGalleryClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        Intent intent = new Intent();
        // The selector config is a shared singleton, so mode and single-select are set before
        // every launch. Otherwise a previous caller's settings would carry over.
        ImageSelectorConfig.getInstance().setSelectMode(0);
        ImageSelectorConfig.getInstance().setMultiSelect(false);
        intent.setClass(fragment.context, ImagesGridActivity.class);
        // Request code 1433 keeps gallery results apart from camera results (code 1).
        fragment.startActivityForResult(intent, 1433);
    }
}
