package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
public class SelfOrderNoOfferActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int TRUCKS = R.id.fragment_find_truck_lv;

    MainActivity main;

    Activity open() {
        main = FindTruckFragmentTest.open();
        FindTab.tap(main, TRUCKS, 1);
        return Screens.next(main);
    }

    @Test
    public void assignARecommendedDriver() {
        Activity detail = open();
        Screens.click(detail, R.id.reassignButton);
        FindTab.answer("确认");
        Activity assign = Screens.next(detail);
        Screens.click(assign, R.id.tv_smart_dispatch_driver);
        FindTab.row(assign, R.id.freight_listView, 2).findViewById(R.id.driver_details).performClick();
        FindTab.answer("确认");
        assertEquals("指派司机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(FindTab.rows(main, TRUCKS).contains("等待确认\n运单号 2016121500002"));
    }

    @Test
    public void cancelWithTheDialog() {
        Activity detail = open();
        Screens.click(detail, R.id.revokeButton);
        FindTab.answer("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(FindTab.rows(main, TRUCKS).contains("2016121500002"));
    }
}
