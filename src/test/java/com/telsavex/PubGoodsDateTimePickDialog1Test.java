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

@RunWith(RobolectricTestRunner.class)
public class PubGoodsDateTimePickDialog1Test {

    @Test
    public void okReturnsPickedDateAndTime() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        Calendar start = Calendar.getInstance();
        start.clear();
        start.set(2030, Calendar.MARCH, 10, 10, 5);
        final StringBuilder picked = new StringBuilder();
        PubGoodsDateTimePickDialog1 dialog = PubGoodsDateTimePickDialog1.show(activity, 0, start.getTime(),
                new DateTimeCallback() {
                    @Override
                    public void onDateTimeSelected(String year, String month, String day, String hour, String minute) {
                        picked.append(year).append('-').append(month).append('-').append(day)
                                .append(' ').append(hour).append(':').append(minute);
                    }
                });
        shadowOf(Looper.getMainLooper()).idle();
        View root = dialog.getView();
        // the 12th (days start at the 10th), then 14:45 (any hour of a later day offers all quarters)
        ((WheelView) root.findViewById(IdRes.day)).setCurrentItem(2);
        ((WheelView) root.findViewById(IdRes.whv_hour)).setCurrentItem(14);
        ((WheelView) root.findViewById(IdRes.whv_minute)).setCurrentItem(3);
        root.findViewById(IdRes.okBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2030-03-12 14:45", picked.toString());
        assertFalse(dialog.isAdded());
    }
}
