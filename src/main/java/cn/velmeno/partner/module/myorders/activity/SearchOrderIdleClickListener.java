/*
 * Click listener with an empty onClick; it keeps no reference to the activity passed in.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.view.View;

class SearchOrderIdleClickListener implements View.OnClickListener {
    SearchOrderIdleClickListener(final SearchOrderActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
