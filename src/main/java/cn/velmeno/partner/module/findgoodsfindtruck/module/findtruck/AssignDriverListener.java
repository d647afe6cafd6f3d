/*
 * Dialog button handler that dismisses the dialog, then has the activity confirm its order for the
 * driver id fixed at construction.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

class AssignDriverListener implements DialogClickCallback {

    final SelfOrderChooseDriverActivity activity;
    private final String driverId;

    AssignDriverListener(SelfOrderChooseDriverActivity activity, String driverId) {
        this.activity = activity;
        this.driverId = driverId;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
        // The order number is read from the activity at click time, so it is whatever value the
        // activity holds then.
        activity.confirmOrder(activity.orderSn, driverId);
    }
}
