/*
 * Covers assigning a fleet driver to an order from the find-truck tab. open() taps the operation
 * button on the second truck-list row and returns the driver screen that the tap starts. It keeps
 * the main activity in a field so that tests can re-read the truck list after the assignment
 * screen finishes.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import static org.junit.Assert.assertEquals;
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
public class AssignedDriverBetaActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int TRUCKS = R.id.fragment_find_truck_lv, FLEET = R.id.fragment_my_team_truck_listView;

    MainActivity main;

    /** The 指派司机 button of the order without quotes. */
    Activity open() {
        main = Screens.main(R.id.find_truck_tab);
        Screens.row(main, TRUCKS, 1).findViewById(R.id.order_operation).performClick();
        return Screens.next(main);
    }

    @Test
    public void fleetListsTheDriversAndInviteAssignsOne() {
        Activity assign = open();
        // Each row string joins the visible texts of one fleet entry in order: name, truck type,
        // length, count and the two buttons.
        assertEquals("[李师傅 平板 9.6米 12 联系司机 指派司机, 张师傅 厢式 6.8米 5 联系司机 指派司机]", Screens.rows(assign, FLEET).toString());
        Screens.row(assign, FLEET, 1).findViewById(R.id.btn_invite).performClick();
        Screens.press("确认");
        assertEquals("指派司机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(assign.isFinishing());
        // After the assignment, the order's row in the main list switches to the 等待确认 status.
        assertTrue(Screens.rows(main, TRUCKS).toString().contains("等待确认 运单号 2016121500002"));
    }

    @Test
    public void assigningAnOrderAssignedMeanwhileSaysItChanged() throws Exception {
        Activity assign = open();
        // The seed changes the order's assign status after the driver screen has loaded. The
        // confirmed assignment therefore meets a state the screen did not show, and it must be
        // refused with the changed-state toast.
        Screens.seed("orders", orders -> Screens.order(orders, "2").addProperty("order_assign_status", "2"));
        Screens.row(assign, FLEET, 0).findViewById(R.id.btn_invite).performClick();
        Screens.press("确认");
        assertEquals("运单状态已改变，请刷新后再试", ShadowToast.getTextOfLatestToast());
    }
}
