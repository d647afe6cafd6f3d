/*
 * Switches the activity's loadingLayout to its loading state and then calls requestOrderDetails,
 * so the spinner is showing before the new request is issued.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 重调 */
class OutOfDateReloadClickListener implements View.OnClickListener {
    /** 上级引用 */
    final SelfOrderOutOfDateActivity activity;

    OutOfDateReloadClickListener(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails(); // 重新从服务商获取数据
    }
}
