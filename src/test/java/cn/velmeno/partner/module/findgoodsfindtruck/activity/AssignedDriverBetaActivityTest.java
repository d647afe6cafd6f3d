package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.FindTab;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.FindTruckFragmentTest;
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

    static final int TRUCKS = R.id.fragment_find_truck_lv, FLEET = R.id.fragment_my_team_truck_listView, RECOMMENDED = R.id.freight_listView;

    MainActivity main;

    /** The 指派司机 button of the order without quotes. */
    Activity open() {
        main = FindTruckFragmentTest.open();
        FindTab.row(main, TRUCKS, 1).findViewById(R.id.order_operation).performClick();
        return Screens.next(main);
    }

    void assertAssigned(Activity assign) {
        assertEquals("指派司机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(assign.isFinishing());
        assertTrue(FindTab.rows(main, TRUCKS).contains("等待确认\n运单号 2016121500002"));
    }

    @Test
    public void fleetListsTheDriversAndInviteAssignsOne() {
        Activity assign = open();
        String rows = FindTab.rows(assign, FLEET);
        assertEquals(rows, "李师傅\n平板 9.6米\n12\n联系司机\n指派司机\n--\n张师傅\n厢式 6.8米\n5\n联系司机\n指派司机\n--\n", rows);
        FindTab.row(assign, FLEET, 1).findViewById(R.id.btn_invite).performClick();
        FindTab.answer("确认");
        assertAssigned(assign);
    }

    @Test
    public void callAFleetDriver() {
        Activity assign = open();
        FindTab.row(assign, FLEET, 0).findViewById(R.id.phone).performClick();
        Intent dial = shadowOf(assign).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000101", dial.getDataString());
    }

    @Test
    public void recommendedDriverIsAssigned() {
        Activity assign = open();
        Screens.click(assign, R.id.tv_smart_dispatch_driver);
        String rows = FindTab.rows(assign, RECOMMENDED);
        assertTrue(rows, rows.contains("李师傅") && rows.contains("刘师傅") && rows.contains("陈师傅"));
        FindTab.row(assign, RECOMMENDED, 1).findViewById(R.id.driver_details).performClick();
        FindTab.answer("确认");
        assertAssigned(assign);
    }

    @Test
    public void assigningAnOrderAssignedMeanwhileSaysItChanged() throws Exception {
        Activity assign = open();
        FindTab.seed(orders -> FindTab.order(orders, "2").addProperty("order_assign_status", "2"));
        FindTab.row(assign, FLEET, 0).findViewById(R.id.btn_invite).performClick();
        FindTab.answer("确认");
        assertEquals("运单状态已改变，请刷新后再试", ShadowToast.getTextOfLatestToast());
    }
}
