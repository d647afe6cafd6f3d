/*
 * On click, ends the preview by returning the current selection through returnSelectedImages.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;

class PreviewDoneListener implements View.OnClickListener {
    final PreviewActivity activity;

    PreviewDoneListener(PreviewActivity a) {
        activity = a;
    }

    @Override
    public void onClick(View v) {
        activity.returnSelectedImages();
    }
}
