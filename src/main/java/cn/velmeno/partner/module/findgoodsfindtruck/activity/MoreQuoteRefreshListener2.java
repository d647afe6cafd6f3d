package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class MoreQuoteRefreshListener2 implements View.OnClickListener {
    final MoreQuoteDriverActivity activity;

    MoreQuoteRefreshListener2(MoreQuoteDriverActivity morequotedriveractivity) {
        activity = morequotedriveractivity;
    }

    @Override
    public void onClick(View view) {
        activity.loadingLayout.showLoading();
        // Paging restarts before the reload, and the same orderSn is requested again.
        activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
    }
}
