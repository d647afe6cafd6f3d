/*
 * Robolectric test of the monthly achievement screen, opened from the personal center tab. results
 * joins the date, the commission, both carriage tab labels with their totals, and the
 * other-carriage rows into one string, so a whole month's view is compared at once. The test moves
 * to the previous month, which has no records, and back again, then switches to the own-carriage
 * list.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class MyAchievementActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    static String results(Activity screen) {
        return Screens.text(screen, R.id.selected_date_view) + " " + Screens.text(screen, R.id.my_achievement_commission_view) + " "
                + Screens.text(screen, R.id.other_carriage_tab) + " " + Screens.text(screen, R.id.my_achievement_other_total_view) + " "
                + Screens.text(screen, R.id.self_carriage_tab) + " " + Screens.text(screen, R.id.my_achievement_self_total_view) + " "
                + Screens.rows(screen, R.id.others_carriage_order_list);
    }

    @Test
    public void showsTheMonthThenThePreviousAndNext() {
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.ll_my_achievement);
        Activity screen = Screens.next(main);
        Calendar now = Calendar.getInstance();
        // The label is the year, a full-width comma and the month counted from 1. Calendar.MONTH
        // counts from 0, so March gives 2 and is shown as 3.
        String month = now.get(Calendar.YEAR) + "，" + (now.get(Calendar.MONTH) + 1);
        String thisMonth = results(screen);
        assertTrue(thisMonth, thisMonth.startsWith(month + " 1,400 承运运单（1笔） 7,200 自运运单（1笔） 4,400 [2016121500016 7,200 800"));

        Screens.click(screen, R.id.prev_month_button);
        // Calendar.add also rolls the year, so -1 from January gives December of the previous
        // year, matching the screen's rollover.
        now.add(Calendar.MONTH, -1);
        assertEquals(now.get(Calendar.YEAR) + "，" + (now.get(Calendar.MONTH) + 1) + " 0 承运运单（0笔） 0 自运运单（0笔） 0 []", results(screen));

        Screens.click(screen, R.id.next_month_button);
        // Next returns to the starting month and must rebuild exactly the first result string.
        assertEquals(thisMonth, results(screen));

        // the own carriage records
        Screens.click(screen, R.id.self_carriage_tab);
        String rows = Screens.rows(screen, R.id.lv_data_items).toString();
        // The own-carriage list starts with its own order and must not contain the order shown on
        // the other-carriage list.
        assertTrue(rows, rows.startsWith("[2016121500009 4,400 ") && !rows.contains("2016121500016"));
        assertFalse(screen.findViewById(R.id.bt_reload).isShown());
    }
}
