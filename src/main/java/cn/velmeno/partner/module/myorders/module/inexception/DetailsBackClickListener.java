/*
 * Closes the exception details screen when the header back button is tapped, by finishing the
 * activity it holds.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.view.View;

class DetailsBackClickListener implements View.OnClickListener {
    final ExceptionDetailsActivity activity;

    DetailsBackClickListener(ExceptionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
