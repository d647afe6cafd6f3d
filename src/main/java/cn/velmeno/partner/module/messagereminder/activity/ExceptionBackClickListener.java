/*
 * Handles the back button of the exception-message screen by posting an EventRefresh(true, 104) on
 * the default EventBus and then finishing the activity.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.model.event.EventRefresh;

import de.greenrobot.event.EventBus;

 class ExceptionBackClickListener implements View.OnClickListener {
    final  MessageExceptionActivity activity;

     ExceptionBackClickListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EventBus.getDefault().post(new EventRefresh(true, 104));
        activity.finish();
    }
}
