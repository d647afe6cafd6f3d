/*
 * Opens the order at row 1 of the truck list, which has no offers yet, and checks cancelling it
 * and assigning one of the recommended drivers. The assign test follows the whole path: confirm
 * the reassign, switch the driver screen to its smart-dispatch list, pick a driver, confirm, and
 * recheck the truck list row in main.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfOrderNoOfferActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int TRUCKS = R.id.fragment_find_truck_lv;

    MainActivity main;

    /**
     * Opens row 1 of the truck list and keeps main, so both tests can reread that list afterwards.
     */
    Activity open() {
        main = Screens.main(R.id.find_truck_tab);
        return Screens.tap(main, TRUCKS, 1);
    }

    @Test
    public void assignARecommendedDriver() {
        Activity detail = open();
        Screens.click(detail, R.id.reassignButton);
        Screens.press("确认");
        Activity assign = Screens.next(detail);
        // Switches the assign screen to its smart-dispatch list before its freight_listView rows
        // are read.
        Screens.click(assign, R.id.tv_smart_dispatch_driver);
        String rows = Screens.rows(assign, R.id.freight_listView).toString();
        assertTrue(rows, rows.contains("李师傅") && rows.contains("刘师傅") && rows.contains("陈师傅"));
        // Row 2 is the third listed driver; the click goes to its driver_details view, followed by
        // the confirmation.
        Screens.row(assign, R.id.freight_listView, 2).findViewById(R.id.driver_details).performClick();
        Screens.press("确认");
        assertEquals("指派司机成功", ShadowToast.getTextOfLatestToast());
        // The order stays in the list after the assign, with its row now showing the
        // waiting-for-confirmation text.
        assertTrue(Screens.rows(main, TRUCKS).toString().contains("等待确认 运单号 2016121500002"));
    }

    @Test
    public void cancelWithTheDialog() {
        Activity detail = open();
        Screens.click(detail, R.id.revokeButton);
        Screens.press("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(Screens.rows(main, TRUCKS).toString().contains("2016121500002"));
    }
}
