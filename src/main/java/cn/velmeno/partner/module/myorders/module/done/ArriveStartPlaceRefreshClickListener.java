package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Shows the spinner again and repeats the order-details request.
 */
class ArriveStartPlaceRefreshClickListener implements View.OnClickListener {
    final CommonDriverArriveStartPlaceActivity activity;

    ArriveStartPlaceRefreshClickListener(CommonDriverArriveStartPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
