/*
 * Finishes the CancelByPartnerActivity it was built with when its view is clicked. That activity
 * installs it on the title bar back button.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * ----------------------------------------------Title：CloseClickListener</br>
 * <p>
 * Description:关闭Activity</br>
 * </p>
 */
class CloseClickListener implements View.OnClickListener {
    final CancelByPartnerActivity activity;

    CloseClickListener(CancelByPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
