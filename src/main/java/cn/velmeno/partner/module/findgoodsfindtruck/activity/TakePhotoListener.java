package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * 拍照
 */
class TakePhotoListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    TakePhotoListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        // A millisecond timestamp gives each photo a fresh file name, such as 123456789.png.
        activity.imageFileName = String.valueOf(System.currentTimeMillis()) + ".png";
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(activity.imageCacheDir, activity.imageFileName));
        intent.putExtra("orientation", 0);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        activity.startActivityForResult(intent, activity.currentRequestCode);
        // photoSouce 1 marks the camera and 0 the gallery. Both share one request code, so the
        // result handler tells them apart by this value.
        activity.photoSouce = 1;
    }
}
