/*
 * Back-button click listener that finishes MyAchievementActivity and returns to the previous
 * screen in the back stack.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAchievementBackListener implements View.OnClickListener {
    final MyAchievementActivity activity;

    MyAchievementBackListener(MyAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
