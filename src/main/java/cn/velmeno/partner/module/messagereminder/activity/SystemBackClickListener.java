/*
 * Back-button handler for the system message screen; it only finishes the activity and posts no
 * refresh event.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

 class SystemBackClickListener implements View.OnClickListener {

    final  MessageSystemActivity activity;

     SystemBackClickListener(MessageSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
