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
public class SelfOrderDriverRefuseActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int TRUCKS = R.id.fragment_find_truck_lv;

    MainActivity main;

    /** The truck list, then the order its driver refused. */
    Activity open() {
        main = FindTruckFragmentTest.open();
        FindTab.tap(main, TRUCKS, 3);
        return Screens.next(main);
    }

    @Test
    public void dropToTheHall() {
        Activity detail = open();
        Screens.click(detail, R.id.discardButton);
        FindTab.answer("确认");
        assertEquals("丢进广场成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertTrue(FindTab.rows(main, TRUCKS).contains("暂无报价\n指派司机\n运单号 2016121500004"));
    }

    @Test
    public void reassignToAFleetDriver() {
        Activity detail = open();
        Screens.click(detail, R.id.reassignButton);
        FindTab.answer("确认");
        Activity assign = Screens.next(detail);
        FindTab.row(assign, R.id.fragment_my_team_truck_listView, 0).findViewById(R.id.btn_invite).performClick();
        FindTab.answer("确认");
        assertEquals("指派司机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(FindTab.rows(main, TRUCKS).contains("等待确认\n运单号 2016121500004"));
    }

    @Test
    public void cancelWithTheDialog() {
        Activity detail = open();
        Screens.click(detail, R.id.revokeButton);
        FindTab.answer("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(FindTab.rows(main, TRUCKS).contains("2016121500004"));
    }
}
