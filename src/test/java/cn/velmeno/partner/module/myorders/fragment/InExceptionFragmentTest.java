/*
 * Robolectric tests for the exception tab of the orders screen. Each test switches MainActivity to
 * that tab, finds rows by order number and checks where a touch leads. A row opens either the
 * exception detail screen, whose photo grid leads to the image gallery, or an empty-run screen,
 * while its monitoring button opens the truck-following screen. One test changes the server's
 * orders with Screens.seed and pulls to refresh, checking that the list drops every stale row and
 * shows its empty message.
 */
package cn.velmeno.partner.module.myorders.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionDetailsActivity;
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionEmptyActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InExceptionFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int LIST = R.id.in_exception_list;

    @Test
    public void opensTheExceptionWithItsPhotos() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_exception);
        // Two exception orders, and the first row shows no republish button, unlike rows on the
        // invalid tab.
        assertEquals(2, Screens.rows(main, LIST).size());
        assertFalse(Screens.row(main, LIST, 0).findViewById(R.id.order_base_republish).isShown());
        // a touch on the row's text beside its 进入监控 button
        View row = Screens.row(main, LIST, Screens.find(main, LIST, "2016121500012"));
        // The monitoring button must be visible, so the touch below lands beside a live button
        // rather than on a row that has none.
        assertTrue(row.findViewById(R.id.btBuStatusActing).isShown());
        Screens.touch(row.findViewById(R.id.tvOwnerExceptionTitle));
        Activity details = Screens.next(main);
        assertTrue(details instanceof ExceptionDetailsActivity);
        String shown = Screens.shown(details.getWindow().getDecorView());
        // The detail screen must show the exception type, the description and the location text
        // from the order's record.
        assertTrue(shown, shown.contains("货损拒签") && shown.contains("外包装破损") && shown.contains("河北省廊坊市"));
        GridView photos = (GridView) details.findViewById(R.id.details_exception_image_grid);
        // The grid holds one photo. Clicking position 0 with id 0 must open the gallery for it.
        assertEquals(1, photos.getAdapter().getCount());
        photos.performItemClick(photos.getChildAt(0), 0, 0);
        Activity gallery = Screens.next(details);
        assertTrue(gallery instanceof ImageGalleryActivity);
    }

    @Test
    public void followsTheTruckOfTheException() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_exception);
        Screens.touch(Screens.row(main, LIST, Screens.find(main, LIST, "2016121500012")).findViewById(R.id.btBuStatusActing));
        Activity following = Screens.next(main);
        assertTrue(following instanceof FollowingActivity);
        // Both times must start with the estimate prefix followed by a year beginning with 20,
        // which rules out empty or unformatted times.
        assertTrue(Screens.text(following, R.id.reach_time_text).startsWith("预计 20"));
        assertTrue(Screens.text(following, R.id.planned_time_text).startsWith("预计 20"));
    }

    @Test
    public void pullAfterTheLastExceptionIsHandledLeavesNoOldRow() throws Exception {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_exception);
        assertEquals(2, Screens.rows(main, LIST).size());
        // Sets is_exception to "1" on every stored order. After the pull the list must have zero
        // rows and show its empty message, so rows from the first load must not survive a refresh
        // that returns nothing.
        Screens.seed("orders", orders -> orders.forEach(o -> o.getAsJsonObject().addProperty("is_exception", "1")));
        Screens.pull(main, LIST);
        assertEquals(0, Screens.rows(main, LIST).size());
        assertTrue(Screens.shown(main.findViewById(LIST)).contains("暂无异常的运单信息！"));
    }

    @Test
    public void opensTheEmptyRunException() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_exception);
        // The empty-run screen must stay open rather than finish at once, and it must show the
        // order's district.
        Activity empty = Screens.tap(main, LIST, Screens.find(main, LIST, "2016121400004"));
        assertTrue(empty instanceof ExceptionEmptyActivity);
        assertFalse(empty.isFinishing());
        assertTrue(Screens.shown(empty.getWindow().getDecorView()).contains("广州市天河区"));
    }
}
