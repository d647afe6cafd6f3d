/*
 * Retry click handler: it puts the activity's loading layout back into loading and requests the
 * order details again, hiding the error view while it waits.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class SelfEvaluatedRetryListener implements android.view.View.OnClickListener {
    final SelfEvaluatedActivity activity;

    SelfEvaluatedRetryListener(SelfEvaluatedActivity selfevaluatedactivity) {
        activity = selfevaluatedactivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
