/*
 * Closes the image gallery when its back button is clicked.
 */
package cn.velmeno.partner.module.imagegallery;

import android.view.View;

class GalleryCloseListener implements View.OnClickListener {
    final ImageGalleryActivity activity;

    GalleryCloseListener(final ImageGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
