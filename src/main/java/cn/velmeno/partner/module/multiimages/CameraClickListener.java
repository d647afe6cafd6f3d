/*
 * Click handler for the grid's camera cell; it calls openCamera on the activity it reaches through
 * the adapter's activity field.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;

class CameraClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;

    CameraClickListener(ImageGridAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        adapter.activity.openCamera();
    }
}
