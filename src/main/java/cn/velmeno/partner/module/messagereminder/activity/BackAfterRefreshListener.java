/*
 * Click handler that broadcasts an EventRefresh through the default EventBus and then closes the
 * order-message activity it was given.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.model.event.EventRefresh;

import de.greenrobot.event.EventBus;

class BackAfterRefreshListener implements View.OnClickListener {
    final MessageOrderActivity activity;

    BackAfterRefreshListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // The event is posted before finish() so subscribers receive it first; what 104 means is
        // decided by whoever handles the event.
        EventBus.getDefault().post(new EventRefresh(true, 104));
        activity.finish();
    }
}
