/*
 * Closes the wait-driver screen: a click on whatever view holds this listener finishes the
 * CommonWaitDriverLoadActivity passed to the constructor.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

class WaitDriverCloseClickListener implements View.OnClickListener {

    final CommonWaitDriverLoadActivity activity;
    WaitDriverCloseClickListener(CommonWaitDriverLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
