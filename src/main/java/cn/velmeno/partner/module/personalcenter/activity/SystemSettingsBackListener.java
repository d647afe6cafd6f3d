/*
 * Click listener that finishes SystemSettingsActivity, whatever view it is attached to.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class SystemSettingsBackListener implements View.OnClickListener {
    final SystemSettingsActivity activity;

    SystemSettingsBackListener(SystemSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
