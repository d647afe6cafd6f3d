/*
 * Click handler that simply finishes the SelfToCheckActivity it was built with, closing that
 * screen.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class SelfToCheckCloseListener implements View.OnClickListener {
    final SelfToCheckActivity activity;

    SelfToCheckCloseListener(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
