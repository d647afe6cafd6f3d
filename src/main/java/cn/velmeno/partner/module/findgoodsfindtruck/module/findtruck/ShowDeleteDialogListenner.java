/*
 * Click listener that opens SelfOrderChooseDriverActivity's cancel dialog through
 * showCancelDialog; it holds no state and performs no other action.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class ShowDeleteDialogListenner implements View.OnClickListener {

    final SelfOrderChooseDriverActivity activity;

    ShowDeleteDialogListenner(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showCancelDialog();
    }

}
