/*
 * Robolectric tests drive the province-then-city picker through the shared Screens helper and
 * CitySelectorActivityTest.tap, then read the result the activity sets for its caller. Both check
 * that the names come back without their 省 or 市 suffix and joined by a comma, with the matching
 * codes joined the same way. The province can be chosen on screen or passed in as the "city"
 * extra.
 */
package cn.velmeno.partner.module.cityselector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProvinceSelectorActivityTest {
    @Test
    public void provinceThenCityReturnsNamesAndCodes() {
        ProvinceSelectorActivity screen = Screens.open(ProvinceSelectorActivity.class);
        Screens.click(screen, R.id.province_selector_city);
        // Asking for a city before any province is picked only raises a toast saying no province
        // has been chosen, so the screen stays on the province list.
        assertEquals("您还没有选择省份", ShadowToast.getTextOfLatestToast());

        CitySelectorActivityTest.tap(screen, "广东省");
        CitySelectorActivityTest.tap(screen, "深圳市");
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("广东,深圳", result.getStringExtra("INTENT_SELECTED_ADDRESS"));
        assertEquals("440000,440300", result.getStringExtra("INTENT_SELECTED_ADDRESS_ID"));
    }

    @Test
    public void provinceGivenByCallerTappedAgainStillReturnsItsName() {
        City given = new City();
        given.setProvince("广东省");
        given.setProvinceCode("440000");
        ProvinceSelectorActivity screen = Screens.open(ProvinceSelectorActivity.class, new Intent().putExtra("city", given));
        CitySelectorActivityTest.tap(screen, "广东省");
        CitySelectorActivityTest.tap(screen, "深圳市");
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("广东,深圳", result.getStringExtra("INTENT_SELECTED_ADDRESS"));
        assertEquals("440000,440300", result.getStringExtra("INTENT_SELECTED_ADDRESS_ID"));
    }
}
