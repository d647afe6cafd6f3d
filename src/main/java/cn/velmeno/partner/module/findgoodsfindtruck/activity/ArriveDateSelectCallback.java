/*
 * Receives the date and time picked in the dialog and writes them to UpdatePublishOrderActivity's
 * arrival view as its text, its tag and a fixed text colour.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.graphics.Color;

import com.telsavex.DateTimeCallback;

/**
 * The arrival time picked in the date-time dialog: shown, and kept in the tag for the submit.
 */
class ArriveDateSelectCallback implements DateTimeCallback {
    final UpdatePublishOrderActivity activity;

    ArriveDateSelectCallback(UpdatePublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
        // The parts are joined exactly as given, so hour 9 and minute 5 come out as 9:5 unless the
        // dialog already padded them.
        String pickDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        activity.arriveDateView.setText(pickDate);
        // The colour is changed on every pick, so the view keeps it after its first pick.
        activity.arriveDateView.setTextColor(Color.parseColor("#333333"));
        activity.arriveDateView.setTag(pickDate);
    }
}
