/*
 * Click handler that closes the search screen by calling finish on the activity passed at
 * construction.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.view.View;

class FinishActivityClickListener implements View.OnClickListener {
    private final SearchOrderActivity activity;

    FinishActivityClickListener(final SearchOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
