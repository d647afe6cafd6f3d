package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.view.View;

import com.multiimagesselector.ImageSelectorConfig;
import com.multiimagesselector.ui.ImagesGridActivity;

/**
 * 从相册选择
 */
class PickGalleryListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PickGalleryListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        Intent intent = new Intent();
        // Single-select with the camera hidden. These settings are set on a shared instance, so
        // they persist for later uses of the grid.
        ImageSelectorConfig.getInstance().setSelectMode(0);
        ImageSelectorConfig.getInstance().setShowCamera(false);
        intent.setClass(activity.context, ImagesGridActivity.class);
        activity.startActivityForResult(intent, activity.currentRequestCode);
        activity.photoSouce = 0;
    }
}
