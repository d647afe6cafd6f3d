/*
 * Closes the following screen: any click on the view that holds this listener finishes the
 * FollowingActivity it was built with.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

class FollowingCloseClickListener implements View.OnClickListener {

    final FollowingActivity activity;
    FollowingCloseClickListener(FollowingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
