/*
 * Click handler that closes the image popup and starts the system camera, which writes the shot to
 * a new file under the activity's imagePathPrefix.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class CameraCaptureClickListener implements View.OnClickListener {
    final UpdatePublishOrderActivity activity;

    CameraCaptureClickListener(UpdatePublishOrderActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View view) {
        this.activity.imagePopup.dismiss();
        // The millisecond clock gives the name, e.g. 1234567890123.png; the activity keeps it so
        // the result handler can find the file.
        this.activity.imageFileName = new StringBuilder(String.valueOf(String.valueOf(System.currentTimeMillis()))).append(".png").toString();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("orientation", 0);
        intent.putExtra("output", Uri.fromFile(new File(this.activity.imagePathPrefix, this.activity.imageFileName)));
        this.activity.startActivityForResult(intent, this.activity.pendingRequestCode);
        // Camera mode is 1, while GalleryPickClickListener sets 0.
        this.activity.imageSourceMode = 1;
    }
}
