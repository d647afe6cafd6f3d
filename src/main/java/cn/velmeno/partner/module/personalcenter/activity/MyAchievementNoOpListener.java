/*
 * Click listener whose onClick does nothing, so a view that has it set reacts to taps without any
 * action.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAchievementNoOpListener implements View.OnClickListener {
    final MyAchievementActivity activity;

    MyAchievementNoOpListener(MyAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
