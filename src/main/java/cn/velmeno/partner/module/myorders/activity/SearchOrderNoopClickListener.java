package cn.velmeno.partner.module.myorders.activity;

import android.view.View;

/**
 * Any click on this listener does nothing; the activity argument is never kept.
 */
class SearchOrderNoopClickListener implements View.OnClickListener {
    SearchOrderNoopClickListener(final SearchOrderActivity activity) {
    }

    @Override
    public void onClick(View v) {

    }
}
