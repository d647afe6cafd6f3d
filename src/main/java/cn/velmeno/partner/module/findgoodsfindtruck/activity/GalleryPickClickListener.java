package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.view.View;

import com.multiimagesselector.SelectorConfig;
import com.multiimagesselector.ui.ImagesGridActivity;

class GalleryPickClickListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    GalleryPickClickListener(UpdatePublishOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.imagePopup.dismiss();
        Intent intent = new Intent();
        // The selector config is a shared singleton, so it is set for single selection before each
        // launch.
        SelectorConfig.getInstance().setMode(0);
        SelectorConfig.getInstance().setMultiSelect(false);
        intent.setClass(this.activity.context, ImagesGridActivity.class);
        this.activity.startActivityForResult(intent, this.activity.pendingRequestCode);
        // Mode 0 marks the gallery path. Both pickers use pendingRequestCode.
        this.activity.imageSourceMode = 0;
    }
}
