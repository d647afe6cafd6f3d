/*
 * Click handler that finishes the wait-for-driver screen, taking the user back.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class SelfWaitDriverBackListener implements View.OnClickListener{

    final SelfWaitDriverHandleActivity activity;

    SelfWaitDriverBackListener(SelfWaitDriverHandleActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
