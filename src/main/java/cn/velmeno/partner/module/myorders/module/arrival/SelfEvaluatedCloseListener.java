/*
 * Click handler that finishes SelfEvaluatedActivity, closing the screen and returning to the
 * activity below it.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;

class SelfEvaluatedCloseListener implements android.view.View.OnClickListener {
    final SelfEvaluatedActivity activity;

    SelfEvaluatedCloseListener(SelfEvaluatedActivity selfevaluatedactivity) {
        activity = selfevaluatedactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
