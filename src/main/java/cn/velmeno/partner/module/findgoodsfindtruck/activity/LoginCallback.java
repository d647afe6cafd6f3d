/*
 * Receives the date and time picked in the dialog and writes them to PublishOrderActivity: into
 * loadTimeText, and onto the load-time view as its text, tag and a fixed colour.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.graphics.Color;

import com.telsavex.DateTimeCallback;

/**
 * The loading time picked in the date-time dialog: shown, and kept for the arrival picker and the submit.
 */
class LoginCallback implements DateTimeCallback {
    final PublishOrderActivity activity;

    LoginCallback(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
        // The parts are joined exactly as given, with no padding added here.
        String pickDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        // loadTimeText and the tag get the same text each time, so both always hold the latest
        // pick.
        activity.loadTimeText = pickDate;
        activity.loadTimeView.setText(pickDate);
        activity.loadTimeView.setTextColor(Color.parseColor("#333333"));
        activity.loadTimeView.setTag(pickDate);
    }
}
