/*
 * Tests that the city selector picks a province, a city and a district and returns their names and
 * codes, including after going back a level to choose a different city. Its static tap() and
 * place() are also used by other screens' tests and by Screens.pick to drive the selector.
 */
package cn.velmeno.partner.module.cityselector;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class CitySelectorActivityTest {
    /** Taps the row that shows the given name. */
    public static void tap(Activity screen, String name) {
        // Items are read through the adapter by position rather than from the visible rows, so
        // names out of sight are found. Every item must be an Area.
        ListView list = screen.findViewById(R.id.city_list_view);
        for (int i = 0; i < list.getCount(); i++) {
            if (name.equals(((Area) list.getItemAtPosition(i)).getName())) {
                // A fresh row view from the adapter is clicked, and the position doubles as the
                // id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                Screens.settle();
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Taps a province, its city and its district in turn, as a person picks a place. */
    public static Consumer<Activity> place(final String province, final String city, final String district) {
        // The returned Consumer is meant for Screens.pick, which hands it the open picker screen.
        return screen -> {
            tap(screen, province);
            tap(screen, city);
            tap(screen, district);
        };
    }

    @Test
    public void provinceCityCountyReturnsNamesAndCodes() {
        CitySelectorActivity screen = Screens.open(CitySelectorActivity.class);
        tap(screen, "广东省");
        tap(screen, "广州市");
        tap(screen, "天河区");
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("广东广州天河", result.getStringExtra("INTENT_SELECTED_ADDRESS"));
        assertEquals("广州市", result.getStringExtra("INTENT_SELECTED_CITY"));
        // The codes are joined by commas in province, city, district order.
        assertEquals("440000,440100,440106", result.getStringExtra("INTENT_SELECTED_ADDRESS_ID"));
    }

    @Test
    public void anotherCityPickedAfterGoingBackReplacesTheFirst() {
        CitySelectorActivity screen = Screens.open(CitySelectorActivity.class);
        tap(screen, "广东省");
        tap(screen, "广州市");
        // Clicking the city header goes back to the city list with the province kept.
        Screens.click(screen, R.id.city_selector_city);
        tap(screen, "深圳市");
        tap(screen, "南山区");
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("广东深圳南山", result.getStringExtra("INTENT_SELECTED_ADDRESS"));
        assertEquals("440000,440300,440305", result.getStringExtra("INTENT_SELECTED_ADDRESS_ID"));
    }
}
