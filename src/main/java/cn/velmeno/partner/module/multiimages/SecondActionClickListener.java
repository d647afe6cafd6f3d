/*
 * Click handler that passes a button tap to the activity's onSecondActionClick, so the handling
 * logic stays in ImageMainActivity.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;

class SecondActionClickListener implements View.OnClickListener {

    final ImageMainActivity activity;

    SecondActionClickListener(ImageMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onClick(View view) {
        activity.onSecondActionClick();
    }
}
