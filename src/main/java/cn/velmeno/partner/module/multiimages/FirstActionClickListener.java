/*
 * Click handler that passes a button tap to the activity's onFirstActionClick, so the handling
 * logic stays in ImageMainActivity.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;

class FirstActionClickListener implements View.OnClickListener {

    final ImageMainActivity activity;

    FirstActionClickListener(ImageMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.onFirstActionClick();
    }
}
