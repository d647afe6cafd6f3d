package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class RetryChooseDriverListener implements View.OnClickListener {

    final SelfOrderChooseDriverActivity activity;

    RetryChooseDriverListener(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadingLayout.showLoading();
        activity.requestOrderDetails();
    }
}
