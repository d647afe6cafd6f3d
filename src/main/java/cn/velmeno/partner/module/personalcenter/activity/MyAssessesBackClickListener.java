/*
 * Closes MyAssessesActivity by calling finish when its back control is clicked.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAssessesBackClickListener implements View.OnClickListener {
    final MyAssessesActivity activity;

    MyAssessesBackClickListener(MyAssessesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
