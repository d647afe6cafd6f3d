/*
 * Click listener for CarriageWaitDriverHandleActivity; each click calls the activity's finish()
 * directly, with nothing run before it.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/**
 * Closes the driver-handle screen with no confirmation and no result set.
 */
class CloseDrivHandListener implements View.OnClickListener {
    final CarriageWaitDriverHandleActivity activity;

    CloseDrivHandListener(final CarriageWaitDriverHandleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
