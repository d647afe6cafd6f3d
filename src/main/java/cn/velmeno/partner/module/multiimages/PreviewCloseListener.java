/*
 * Closes the preview screen on click. The shared selection and any result already set are left as
 * they are.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;

class PreviewCloseListener implements View.OnClickListener {

    final PreviewActivity activity;

    PreviewCloseListener(PreviewActivity a) {

        activity = a;

    }

    @Override
    public void onClick(View v) {

        activity.finish();

    }

}
