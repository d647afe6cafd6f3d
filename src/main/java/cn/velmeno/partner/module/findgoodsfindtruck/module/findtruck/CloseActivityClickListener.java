/*
 * Click handler that only finishes the refuse activity it was created with, closing that screen.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class CloseActivityClickListener implements View.OnClickListener {
    final SelfOrderDriverRefuseActivity activity;

    CloseActivityClickListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onClick(View v) {
        this.activity.finish();
    }
}
