/*
 * Drives AddOrSelectAddressActivity under Robolectric against the data the server rule seeds. One
 * test checks that the saved-address list loads twenty entries per page. The other checks that a
 * new address whose place yields no coordinates is rejected with a toast and is not stored. Both
 * sign in through Screens before opening the screen, and both read the list size from the
 * activity's adapter field.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.cityselector.CitySelectorActivityTest;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddOrSelectAddressActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void savedAddressesArePagedByTwenty() throws Exception {
        // the partner has 23 more addresses saved
        Screens.seed("addresses", addresses -> {
            for (int i = 0; i < 23; i++) {
                // Each copy deep-copies the first seeded address and overrides only address_id
                // (100 to 122) and the address line, so every other field keeps the seed's values.
                JsonObject a = addresses.get(0).getAsJsonObject().deepCopy();
                a.addProperty("address_id", String.valueOf(100 + i));
                a.addProperty("address", "仓库" + i + "号");
                addresses.add(a);
            }
        });
        Screens.signedIn();
        AddOrSelectAddressActivity screen = Screens.open(AddOrSelectAddressActivity.class);
        assertEquals(20, screen.adapter.getCount());
        Screens.scrollToEnd(screen, R.id.pull_refresh_list_pullRefresh);
        // Paging arithmetic: the three seeded addresses plus 23 copies make 26, the first page
        // holds 20, and scrolling to the end fetches the remaining 6.
        assertEquals(26, screen.adapter.getCount());
    }

    @Test
    public void placeTheGeocoderCannotFindIsNotSaved() {
        Screens.signedIn();
        AddOrSelectAddressActivity screen = Screens.open(AddOrSelectAddressActivity.class);
        Screens.pick(screen, R.id.tv_city_addAddress, CitySelectorActivityTest.place("江苏省", "南京市", "玄武区"));
        Screens.type(screen, R.id.et_add_address_addAddress, "中山路1号");
        Screens.type(screen, R.id.et_add_contact_addAddress, "林先生");
        Screens.type(screen, R.id.et_add_contact_phone_addAddress, "13700000009");
        Screens.click(screen, R.id.btn_right_head_layout);
        // The save is refused with the 未获取到坐标 toast, and the form stays open for correction.
        assertEquals("未获取到坐标", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A freshly opened screen still lists only the three seeded addresses, which shows the
        // rejected address never reached the saved list.
        assertEquals(3, Screens.open(AddOrSelectAddressActivity.class).adapter.getCount());
    }
}
