package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class PublishOrderNextListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PublishOrderNextListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // All validation and the next step are handled by the activity.
        activity.showResetDialog();
    }
}
