/*
 * Applies the month chosen in the wheel picker. It shows the date with '-' replaced by a
 * full-width comma and requests that month's achievements. It stores the first two '-' parts as
 * year and month on the activity and resets the tab indicator to tab 0.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAchievementMonthListener implements View.OnClickListener {
    final MyAchievementActivity activity;

    MyAchievementMonthListener(MyAchievementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dateView.setText(activity.wheelPicker.getSelectedDate().replace("-", "，"));
        String[] date = activity.wheelPicker.getSelectedDate().split("-");
        activity.requestAchievement(date[0], date[1], "1");
        activity.year = Integer.parseInt(date[0]);
        activity.month = Integer.parseInt(date[1]);
        activity.animateIndicator(0);
        activity.currentTab = 0;
        activity.showTab(1);
    }
}
