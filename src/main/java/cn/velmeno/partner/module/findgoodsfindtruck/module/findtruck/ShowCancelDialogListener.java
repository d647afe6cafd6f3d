package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class ShowCancelDialogListener implements View.OnClickListener {

    final SelfOrderChooseDriverActivity activity;

    ShowCancelDialogListener(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }

}
