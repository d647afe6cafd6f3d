/*
 * Click handler that closes the image popup and opens ImageMainActivity to pick a picture, reusing
 * the activity's pending request code.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.module.multiimages.ImageMainActivity;

class GalleryPickClickListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    GalleryPickClickListener(UpdatePublishOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.imagePopup.dismiss();
        Intent intent = new Intent();
        // The picker selects one image.
        intent.setClass(this.activity.context, ImageMainActivity.class);
        this.activity.startActivityForResult(intent, this.activity.pendingRequestCode);
        // Gallery mode is 0, while CameraCaptureClickListener sets 1, so the result handler can
        // tell the two sources apart.
        this.activity.imageSourceMode = 0;
    }
}
