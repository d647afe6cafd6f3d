/*
 * Click listener for the gallery option of PublishOrderActivity's photo popup: it closes the
 * popup, opens ImageMainActivity for a result under currentRequestCode and records source 0.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.module.multiimages.ImageMainActivity;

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
        // The picker selects one image; the camera cell is hidden.
        intent.putExtra("show_camera", false);
        intent.setClass(activity.context, ImageMainActivity.class);
        activity.startActivityForResult(intent, activity.currentRequestCode);
        // Set after the launch call returns, which is still before the activity can receive the
        // result.
        activity.photoSouce = 0;
    }
}
