/*
 * Click handler that ends its CarriageEvaluatedActivity by calling finish, so the screen closes
 * and the activity underneath it comes back.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class CarriageEvaluatedCloseListener implements android.view.View.OnClickListener {
    final CarriageEvaluatedActivity activity;

    CarriageEvaluatedCloseListener(CarriageEvaluatedActivity carriageevaluatedactivity) {
        activity = carriageevaluatedactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
