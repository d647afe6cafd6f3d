/*
 * Opens SearchOrderActivity from the orders tab's title image and searches by order number.
 * search() types into the field and presses the search button, so each call replaces the query in
 * the same screen. The first test covers the empty-input toast, a single match, its operate button
 * opening FollowingActivity, and the row opening CommonLoadFinishActivity. The second covers
 * paging and an empty result.
 */
package cn.velmeno.partner.module.myorders.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.done.CommonLoadFinishActivity;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchOrderActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * The result list's id, read by both tests.
     */
    static final int LIST = R.id.search_order_refresh_list_view;

    /** The orders tab's search button. */
    static SearchOrderActivity reach() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        // The button is in the fragment tagged MyOrdersFragment, so the lookup goes through that
        // fragment's view.
        main.getSupportFragmentManager().findFragmentByTag("MyOrdersFragment").getView().findViewById(R.id.global_title_image).performClick();
        return (SearchOrderActivity) Screens.next(main);
    }

    static void search(Activity screen, String text) {
        Screens.type(screen, R.id.search_order_edit, text);
        Screens.click(screen, R.id.search_order_search);
    }

    @Test
    public void findsByTheNumberTypedAndFollowsTheTruck() {
        SearchOrderActivity screen = reach();
        // An empty query must be refused with a toast.
        search(screen, "");
        assertEquals("请输入运单号", ShadowToast.getTextOfLatestToast());
        search(screen, "2016121500007");
        assertEquals(1, Screens.rows(screen, LIST).size());
        String row = Screens.rows(screen, LIST).get(0);
        assertTrue(row, row.contains("在途") && row.contains("运单号 2016121500007"));
        Screens.row(screen, LIST, 0).findViewById(R.id.operate_button).performClick();
        Activity following = Screens.next(screen);
        assertTrue(following instanceof FollowingActivity);
        assertEquals("江苏省南京市", Screens.text(following, R.id.address_text));
        // Tapping the row itself, unlike its operate button, opens CommonLoadFinishActivity.
        assertTrue(Screens.tap(screen, LIST, 0) instanceof CommonLoadFinishActivity);
    }

    @Test
    public void loadsMoreOfWhatWasTyped() {
        SearchOrderActivity screen = reach();
        search(screen, "2016110");
        // 15 matches fit in one page, fewer than the 20 a full page holds below.
        assertEquals(15, Screens.rows(screen, LIST).size());
        // a second and a third search in the same screen show their own result only
        search(screen, "2016");
        assertEquals(20, Screens.rows(screen, LIST).size());
        Screens.scrollToEnd(screen, LIST);
        // Scrolling to the end brings the next 10, making 30, with the last at index 29.
        assertEquals(30, Screens.rows(screen, LIST).size());
        assertTrue(Screens.rows(screen, LIST).get(29).contains("运单号 2016"));
        search(screen, "88887777");
        // A query with no match leaves no rows and shows emptyView, even though the list held 30
        // just before.
        assertEquals(0, Screens.rows(screen, LIST).size());
        assertTrue(screen.emptyView.isShown());
    }
}
