package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final MoreQuoteDriverActivity activity;

    ReloadClickListener2(MoreQuoteDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Paging is reset before loadQuoteDrivers runs, so the reload uses the reset state.
        activity.loadingLayout.showLoading();
    	activity.resetPaging();
        activity.loadQuoteDrivers(activity.orderSn);
    }
}
