/*
 * Date-time picker callback that writes the chosen time into PublishOrderActivity's arrival date
 * view, both as its text and as its tag.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.graphics.Color;

import com.telsavex.DateTimeCallback;

/**
 * 日期控件监听
 */
class PublishOrderDateListener implements DateTimeCallback {
    final PublishOrderActivity activity;

    PublishOrderDateListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
        // The parts are joined as received, in year-month-day hour:minute order, with no padding
        // added here.
        String pickDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        activity.arrivalDateView.setText(pickDate);
        activity.arrivalDateView.setTextColor(Color.parseColor("#333333"));
        activity.arrivalDateView.setTag(pickDate);
    }
}
