package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class FinishClickListener implements View.OnClickListener {

    final SelfOrderChooseDriverActivity activity;

    FinishClickListener(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
