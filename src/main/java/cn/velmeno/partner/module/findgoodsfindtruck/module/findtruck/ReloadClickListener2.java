/*
 * Click handler that asks the refuse activity to show its revoke dialog. It sends no request
 * itself.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class ReloadClickListener2 implements View.OnClickListener {
    final SelfOrderDriverRefuseActivity activity;

    ReloadClickListener2(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.showRevokeDialog();
    }
}
