package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Shows the spinner again and repeats the order-details request.
 */
class ArriveEndPlaceRefreshClickListener implements View.OnClickListener {
    final CommonDriverArriveEndPlaceActivity activity;

    ArriveEndPlaceRefreshClickListener(CommonDriverArriveEndPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
