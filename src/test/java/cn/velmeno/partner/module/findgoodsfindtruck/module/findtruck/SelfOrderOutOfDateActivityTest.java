/*
 * Opens the order at row 6 of the truck list, one that is out of date, and cancels it through
 * right_cancel and the confirmation dialog. It checks the toast, that the detail screen finishes
 * and that order 2016121500005 has left the list.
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
public class SelfOrderOutOfDateActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void cancelWithTheDialog() {
        MainActivity main = Screens.main(R.id.find_truck_tab);
        // Row 6 is picked by position; main stays a local because only this one test rereads the
        // list.
        Activity detail = Screens.tap(main, R.id.fragment_find_truck_lv, 6);
        Screens.click(detail, R.id.right_cancel);
        Screens.press("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(Screens.rows(main, R.id.fragment_find_truck_lv).toString().contains("2016121500005"));
    }
}
