/*
 * Used on the retry button of CancelByPartnerActivity. A click shows the loading state, then
 * repeats the detail request with the same intent values.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 
 * ----------------------------------------------Title：RetryClickListener</br>
 * <p>
 * Description:重新发起请求</br>
 * </p>
 */
class RetryClickListener implements View.OnClickListener {
    final CancelByPartnerActivity activity;

    RetryClickListener(CancelByPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestDetails();
    }
}
