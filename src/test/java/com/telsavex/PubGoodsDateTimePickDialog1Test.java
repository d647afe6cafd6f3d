/*
 * Opens PubGoodsDateTimePickDialog1 from a fixed start, turns one wheel, presses OK and compares
 * the formatted values handed to the callback. Each case shows how a choice on an earlier wheel
 * resets the wheels after it.
 */
package com.telsavex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import external.wheelview.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The wheels' cascade (a publish form's plain pick is PublishOrderActivityTest's). */
@RunWith(RobolectricTestRunner.class)
public class PubGoodsDateTimePickDialog1Test {

    /** Opens the dialog at 2030-03-10 10:05, turns one wheel to each item in turn, and returns what OK gives (it closes the dialog). */
    static String pick(int wheel, int... items) {
        // clear() zeroes seconds and milliseconds, so the start is exactly 10:05:00.
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2030, Calendar.MARCH, 10, 10, 5);
        final StringBuilder picked = new StringBuilder();
        PubGoodsDateTimePickDialog1 dialog = PubGoodsDateTimePickDialog1.show(Robolectric.setupActivity(FragmentActivity.class), 0, start.getTime(),
                new DateTimeCallback() {
                    @Override
                    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
                        picked.append(year).append('-').append(month).append('-').append(day).append(' ').append(hour).append(':').append(minute);
                    }
                });
        // Idles the main looper so the dialog's pending show runs and its view exists before the
        // wheels are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        // Items are set in order. For example, whv_hour 1 then 0 moves off the first hour and back
        // onto it.
        for (int item : items) {
            ((WheelView) root.findViewById(wheel)).setCurrentItem(item);
        }
        root.findViewById(IdRes.okBtn).performClick();
        // Lets the dismissal triggered by OK run before isAdded is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        return picked.toString();
    }

    @Test
    public void onlyTheStartLimitsTheWheelsAfterIt() {
        // the start year, month, day and hour: the first quarter at least 15 minutes ahead
        assertEquals("2030-03-10 10:30", pick(IdRes.year, 0));
        // back on the start hour, its first quarter again
        assertEquals("2030-03-10 10:30", pick(IdRes.whv_hour, 1, 0));
        // a later day offers every hour, a later month every day, a later year every month
        assertEquals("2030-03-12 00:00", pick(IdRes.day, 2));
        // Month item 1 is April, the month after the start. The day therefore falls to 1 and the
        // time to 00:00.
        assertEquals("2030-04-01 00:00", pick(IdRes.month, 1));
        // Year item 1 is 2031. Every month is then offered, so the month falls back to January.
        assertEquals("2031-01-01 00:00", pick(IdRes.year, 1));
    }
}
