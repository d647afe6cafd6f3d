/*
 * Opens the order at row 3 of the truck list, one that its driver refused, and checks the three
 * ways out: dropping it to the hall, reassigning it and cancelling it. Each action goes through a
 * confirmation dialog. The drop and cancel tests then read main, set by open(), to see how the
 * truck list shows the order afterwards.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfOrderDriverRefuseActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * The truck list's id, used both for opening the order and for rereading the list afterwards.
     */
    static final int TRUCKS = R.id.fragment_find_truck_lv;

    MainActivity main;

    /** The truck list, then the order its driver refused. */
    Activity open() {
        main = Screens.main(R.id.find_truck_tab);
        return Screens.tap(main, TRUCKS, 3);
    }

    @Test
    public void dropToTheHall() {
        Activity detail = open();
        Screens.click(detail, R.id.discardButton);
        Screens.press("确认");
        assertEquals("丢进广场成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // After the drop the order stays in the list, now without quotes and with an assign
        // action, so this checks its new row text rather than its absence.
        assertTrue(Screens.rows(main, TRUCKS).toString().contains("暂无报价 指派司机 运单号 2016121500004"));
    }

    @Test
    public void reassignOpensTheDriverChoiceForTheOrder() {
        Activity detail = open();
        Screens.click(detail, R.id.reassignButton);
        // Reassigning asks for confirmation before the next screen starts, so Screens.next is read
        // only after the press.
        Screens.press("确认");
        Activity assign = Screens.next(detail);
        assertTrue(assign instanceof AssignedDriverBetaActivity);
        // Expects order_sn 2016121500004 with order_id 4, joined so that both values show on
        // failure.
        assertEquals("2016121500004 4", assign.getIntent().getStringExtra("order_sn") + " " + assign.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void cancelWithTheDialog() {
        Activity detail = open();
        Screens.click(detail, R.id.revokeButton);
        Screens.press("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // Unlike the drop, a cancel removes the order number from the list entirely.
        assertFalse(Screens.rows(main, TRUCKS).toString().contains("2016121500004"));
    }
}
