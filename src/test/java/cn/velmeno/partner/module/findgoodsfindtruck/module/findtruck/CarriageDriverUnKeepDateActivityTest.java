package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class CarriageDriverUnKeepDateActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void callTheDriverWhoMissedTheDate() throws Exception {
        FindTab.seed(orders -> FindTab.order(orders, "14").addProperty("goods_delivery_date", "now-1d"));
        MainActivity main = FindTruckFragmentTest.open();
        FindTab.tap(main, R.id.fragment_find_truck_lv, 5);
        Activity detail = Screens.next(main);
        Screens.click(detail, R.id.driver_found_phoneResId);
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000103", dial.getDataString());
    }
}
