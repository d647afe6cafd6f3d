/*
 * Robolectric tests for the in-progress list, which MainActivity shows first on the orders tab,
 * covering paging, navigation for each status, dialing the driver and following the truck on a
 * map. Rows are found by order number. A touch on a row's text opens its detail screen, while its
 * order_star button acts by status: it dials for an order waiting to load and opens the following
 * screen for an order that has loaded. markers and field read the map's markers reflectively, so
 * the truck marker's tag and coordinates can be checked.
 */
package cn.velmeno.partner.module.myorders.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageToCheckActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToCheckActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonDriverArriveEndPlaceActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonDriverArriveStartPlaceActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonLoadFinishActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonWaitDriverLoadActivity;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.autonavi.amap.mapcore.interfaces.IMarker;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class InProgressFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * Package-visible so DoneFragmentTest can find an order on this list before accepting it.
     */
    static final int LIST = R.id.fragment_wait_for_bid_listview;

    @Test
    public void listsLoadsMoreAndRefreshes() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        // The first page holds 20 rows. Scrolling to the end adds the one remaining row (21), and
        // a pull refresh reloads only the first page, back to 20.
        assertEquals(20, Screens.rows(main, LIST).size());
        assertTrue(Screens.rows(main, LIST).get(0).contains("北京市朝阳区建国路88号SOHO现代城"));
        assertFalse(Screens.row(main, LIST, 0).findViewById(R.id.order_base_republish).isShown());
        // The refresh button lives in the list's parent layout, not inside the list, so it is
        // looked up there. It must be hidden while the list has rows.
        assertFalse(((View) main.findViewById(LIST).getParent()).findViewById(R.id.refresh_button).isShown());
        Screens.scrollToEnd(main, LIST);
        assertEquals(21, Screens.rows(main, LIST).size());
        Screens.pull(main, LIST);
        assertEquals(20, Screens.rows(main, LIST).size());
    }

    @Test
    public void tapOpensTheScreenForItsStatus() {
        // Six statuses, one order each, mapped to the detail activity that status should open.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("2016121500006", CommonWaitDriverLoadActivity.class);
        screens.put("2016121500015", CommonDriverArriveStartPlaceActivity.class);
        screens.put("2016121500007", CommonLoadFinishActivity.class);
        screens.put("2016121400001", CommonDriverArriveEndPlaceActivity.class);
        screens.put("2016121400002", CarriageToCheckActivity.class);
        screens.put("2016121500008", SelfToCheckActivity.class);
        MainActivity main = Screens.main(R.id.myorders_tab);
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            // a touch on the row's text, beside its 联系司机 or 进入监控 button where it shows one
            Screens.touch(Screens.row(main, LIST, Screens.find(main, LIST, e.getKey())).findViewById(R.id.order_text));
            Activity detail = Screens.next(main);
            assertEquals(e.getKey(), e.getValue(), detail.getClass());
            assertFalse(e.getKey(), detail.isFinishing());
            String shown = Screens.shown(detail.getWindow().getDecorView());
            assertTrue(e.getKey(), shown.contains(e.getKey()));
            assertFalse(shown, shown.contains("1970-01-01"));
        }
    }

    @Test
    public void callsTheDriver() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        // For an order waiting for the driver to load, order_star dials instead of opening a
        // screen, so the test reads the raw next intent rather than calling Screens.next.
        Screens.touch(Screens.row(main, LIST, Screens.find(main, LIST, "2016121500006")).findViewById(R.id.order_star));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial data is a tel: URI with the driver's number from the order record.
        assertEquals("tel:13900000101", dial.getDataString());
    }

    @Test
    public void followsTheTruck() throws ReflectiveOperationException {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.touch(Screens.row(main, LIST, Screens.find(main, LIST, "2016121500007")).findViewById(R.id.order_star));
        Activity following = Screens.next(main);
        assertTrue(following instanceof FollowingActivity);
        assertEquals("江苏省南京市", Screens.text(following, R.id.address_text));
        // The start time begins with a year starting with 20, while the reach time carries the
        // estimate prefix.
        assertTrue(Screens.text(following, R.id.start_time_text).startsWith("20"));
        assertTrue(Screens.text(following, R.id.reach_time_text).startsWith("预计 20"));
        // No toast was raised at all while the following screen loaded.
        assertNull(ShadowToast.getTextOfLatestToast());
        List<?> markers = markers((MapView) following.findViewById(R.id.map_view));
        // Exactly one marker, the truck, identified by its "location" object tag.
        assertEquals(1, markers.size());
        // The raw list holds IMarker entries, so each one is wrapped in a Marker to use its public
        // getters.
        Marker truck = new Marker((IMarker) markers.get(0));
        assertEquals("location", truck.getObject());
        // Coordinates are compared within 1e-6, finer than the four decimals given, so the
        // position must match the record.
        assertEquals(32.0603, truck.getPosition().latitude, 1e-6);
        assertEquals(118.7969, truck.getPosition().longitude, 1e-6);
        // head_menu also dials, using the number the following screen holds, which differs from
        // the driver number dialed from the list.
        Screens.click(following, R.id.head_menu);
        assertEquals("tel:13900000102", shadowOf(following).getNextStartedActivity().getDataString());
    }

    /** The markers the map holds (its on-screen list needs the native engine, which the JVM lacks). */
    static List<?> markers(MapView map) throws ReflectiveOperationException {
        // Takes three private-field hops by name starting from map.getMap(). If the map library's
        // internal layout changes, this throws NoSuchFieldException.
        return (List<?>) field(field(field(map.getMap(), "a"), "b"), "f");
    }

    static Object field(Object owner, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only owner's own runtime class and not its superclasses, so
        // each name must be declared on that exact class. setAccessible lifts the private access
        // check.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
