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
public class SelfOrderOutOfDateActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void cancelWithTheDialog() {
        MainActivity main = FindTruckFragmentTest.open();
        FindTab.tap(main, R.id.fragment_find_truck_lv, 6);
        Activity detail = Screens.next(main);
        Screens.click(detail, R.id.right_cancel);
        FindTab.answer("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(FindTab.rows(main, R.id.fragment_find_truck_lv).contains("2016121500005"));
    }
}
