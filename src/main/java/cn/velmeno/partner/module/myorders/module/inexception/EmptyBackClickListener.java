/*
 * Finishes ExceptionEmptyActivity when its header back button is tapped; the listener holds the
 * activity only to call finish on it.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.view.View;

class EmptyBackClickListener implements View.OnClickListener {
    final ExceptionEmptyActivity activity;

    EmptyBackClickListener(ExceptionEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
