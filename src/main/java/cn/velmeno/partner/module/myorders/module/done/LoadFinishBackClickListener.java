package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

/**
 * Closes the load-finish screen.
 */
class LoadFinishBackClickListener implements View.OnClickListener {
    final CommonLoadFinishActivity activity;

    LoadFinishBackClickListener(CommonLoadFinishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
