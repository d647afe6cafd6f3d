package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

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
public class CarriageWaitAssignDriverActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void assignAFleetDriverThenCallHimFromTheWaitingScreen() {
        MainActivity main = FindTruckFragmentTest.open();
        FindTab.tap(main, R.id.fragment_find_truck_lv, 4);
        Activity detail = Screens.next(main);
        Screens.click(detail, R.id.assign_contact_telResId);
        Activity assign = Screens.next(detail);
        FindTab.row(assign, R.id.fragment_my_team_truck_listView, 1).findViewById(R.id.btn_invite).performClick();
        FindTab.answer("确认");
        assertEquals("指派司机成功", ShadowToast.getTextOfLatestToast());
        assertTrue(assign.isFinishing() && detail.isFinishing());
        Activity waiting = Screens.next(detail);
        assertTrue(waiting instanceof CarriageWaitDriverHandleActivity);
        assertTrue(Screens.shown(waiting.getWindow().getDecorView()).contains("张师傅"));
        Screens.click(waiting, R.id.btn_call);
        Intent dial = shadowOf(waiting).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000102", dial.getDataString());
        assertTrue(FindTab.rows(main, R.id.fragment_find_truck_lv).contains("等待确认\n运单号 2016121500013"));
    }
}
