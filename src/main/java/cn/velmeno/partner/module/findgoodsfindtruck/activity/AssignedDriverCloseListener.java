/*
 * Closes AssignedDriverBetaActivity when its view is clicked. It holds the activity only to call
 * finish and keeps no other state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class AssignedDriverCloseListener implements View.OnClickListener {
    final AssignedDriverBetaActivity activity;

    AssignedDriverCloseListener(AssignedDriverBetaActivity assigneddriverbetaactivity) {
        activity = assigneddriverbetaactivity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
