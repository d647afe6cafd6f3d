/*
 * Opens PreviewActivity in preview mode with only the preview flag and the camera setting, without
 * an image list. It uses the same request code as a tap on a grid cell.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Intent;
import android.view.View;

class PreviewClickListener implements View.OnClickListener {

    final ImageMainActivity activity;

    PreviewClickListener(ImageMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra("preview", true);
        intent.putExtra("show_camera", activity.showCamera);
        activity.startActivityForResult(intent, ImageMainActivity.previewRequestCode);
    }
}
