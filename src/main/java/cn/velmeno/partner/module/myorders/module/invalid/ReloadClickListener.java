/*
 * Attached to the loading layout of CancelByPartnerActivity. A tap restores the loading state and
 * repeats the detail request, but only while OrderDetailsCallback leaves the layout clickable.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;

/**
 * 
 * ----------------------------------------------Title：ReloadClickListener</br> 
 * <p>Description:重新发起请求</br>
 */
class ReloadClickListener implements View.OnClickListener {
    final CancelByPartnerActivity activity;
    
    ReloadClickListener(CancelByPartnerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestDetails();
    }
}
