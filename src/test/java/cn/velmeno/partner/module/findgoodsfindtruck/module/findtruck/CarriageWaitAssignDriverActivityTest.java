/*
 * Drives the app from the truck tab into the order at row 4 of the truck list, presses its assign
 * contact control and checks that AssignedDriverBetaActivity opens for that same order.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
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

@RunWith(RobolectricTestRunner.class)
public class CarriageWaitAssignDriverActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void assignOpensTheDriverChoiceForTheOrder() {
        MainActivity main = Screens.main(R.id.find_truck_tab);
        // Row 4 is picked by position, so the tap lands on whichever order the list holds at that
        // index; the assertion below expects order_sn 2016121500013 with order_id 13.
        Activity detail = Screens.tap(main, R.id.fragment_find_truck_lv, 4);
        Screens.click(detail, R.id.assign_contact_telResId);
        Activity assign = Screens.next(detail);
        assertTrue(assign instanceof AssignedDriverBetaActivity);
        // Joining both extras with a space checks them in one assertion, and a failure shows both
        // values at once.
        assertEquals("2016121500013 13", assign.getIntent().getStringExtra("order_sn") + " " + assign.getIntent().getStringExtra("order_id"));
    }
}
