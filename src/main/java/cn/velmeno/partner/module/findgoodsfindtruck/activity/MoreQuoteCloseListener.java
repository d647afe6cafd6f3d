/*
 * Click listener that finishes MoreQuoteDriverActivity, closing the quote list screen whenever the
 * bound view is tapped.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 查看司机报价页面的关闭监听
 */
class MoreQuoteCloseListener implements View.OnClickListener {
    final MoreQuoteDriverActivity activity;

    MoreQuoteCloseListener(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
