/*
 * Robolectric tests for the finished-orders tab of the orders screen in MainActivity, driving its
 * list through Screens and finding rows by order number rather than position. The first test taps
 * each finished row and checks that it opens the detail activity matching the order's status, then
 * checks that a row's republish button opens the evaluation screen. The second test takes one
 * order from the in-progress list through acceptance and rating, then finds it on the finished tab
 * marked as evaluated. The rate helper fills the rating bars for that second test.
 */
package cn.velmeno.partner.module.myorders.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RatingBar;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageEvaluatedActivity;
import cn.velmeno.partner.module.myorders.module.arrival.CarriageUnassessActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfEvaluatedActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToEvaluateActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfUnassessActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class DoneFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * The id of the finished tab's list. The second test reads it only after switching tabs, and
     * reads the in-progress list through InProgressFragmentTest.LIST.
     */
    static final int LIST = R.id.common_list_pull;

    @Test
    public void tapOpensTheScreenForItsStatus() {
        // Maps each order number to the activity its status should open. HashMap iteration order
        // is unspecified, so every loop pass looks up its row by number.
        Map<String, Class<?>> screens = new HashMap<>();
        screens.put("2016121500009", SelfUnassessActivity.class);
        screens.put("2016121500010", SelfEvaluatedActivity.class);
        screens.put("2016121500016", CarriageUnassessActivity.class);
        screens.put("2016121400003", CarriageEvaluatedActivity.class);
        MainActivity main = Screens.main(R.id.myorders_tab);
        Screens.click(main, R.id.tab_text_done);
        // Four finished rows, one per map entry, so the loop visits every row.
        assertEquals(4, Screens.rows(main, LIST).size());
        for (Map.Entry<String, Class<?>> e : screens.entrySet()) {
            Activity detail = Screens.tap(main, LIST, Screens.find(main, LIST, e.getKey()));
            assertEquals(e.getKey(), e.getValue(), detail.getClass());
            assertFalse(e.getKey(), detail.isFinishing());
            String shown = Screens.shown(detail.getWindow().getDecorView());
            assertTrue(e.getKey(), shown.contains(e.getKey()));
            // Guards against a detail screen that formats a zero or missing timestamp.
            assertFalse(shown, shown.contains("1970-01-01"));
        }
        // The republish button on the unassessed self-carried order's row must open the evaluation
        // screen rather than the detail screen that the tap above opened.
        Screens.row(main, LIST, Screens.find(main, LIST, "2016121500009")).findViewById(R.id.order_base_republish).performClick();
        Activity evaluate = Screens.next(main);
        assertTrue(evaluate instanceof SelfToEvaluateActivity);
        // The driver name shows that the evaluation screen was filled from that order's data.
        assertEquals("张师傅", Screens.text(evaluate, R.id.driver_name));
    }

    @Test
    public void acceptsTheGoodsAndAssessesTheDriver() {
        MainActivity main = Screens.main(R.id.myorders_tab);
        // The main screen opens on the in-progress list without a tab click, and the order is
        // still awaiting acceptance there.
        int list = InProgressFragmentTest.LIST;
        Screens.row(main, list, Screens.find(main, list, "2016121500008")).findViewById(R.id.order_star).performClick();
        Activity check = Screens.next(main);
        // Acceptance passes through a confirm dialog, and the success toast follows only after its
        // confirm button is pressed.
        Screens.click(check, R.id.order_my_driver_floor_bottom_complete);
        Screens.press("确认");
        assertEquals("验收成功！", ShadowToast.getTextOfLatestToast());
        Activity evaluate = Screens.next(check);
        // Submitting with no stars must be refused with a prompt to score transport quality, and
        // the screen must stay open for the ratings below.
        Screens.click(evaluate, R.id.submit);
        assertEquals("请为运输质量打分", ShadowToast.getTextOfLatestToast());
        rate(evaluate, R.id.quality_rating, 4);
        rate(evaluate, R.id.timeliness_rating, 5);
        Screens.type(evaluate, R.id.content, "准时送达，货物完好");
        Screens.click(evaluate, R.id.submit);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(evaluate.isFinishing());
        // find returns -1 when no row holds the number, so after rating the order has left the
        // in-progress list.
        assertEquals(-1, Screens.find(main, list, "2016121500008"));
        Screens.click(main, R.id.tab_text_done);
        int row = Screens.find(main, LIST, "2016121500008");
        // On the finished tab the same order is marked as evaluated, and tapping it opens the
        // evaluated screen showing the comment typed above.
        assertTrue(Screens.rows(main, LIST).get(row).contains("已评价"));
        Activity evaluated = Screens.tap(main, LIST, row);
        assertTrue(evaluated instanceof SelfEvaluatedActivity);
        assertTrue(Screens.shown(evaluated.getWindow().getDecorView()).contains("准时送达，货物完好"));
    }

    /** Gives stars on a bar the user can touch. */
    static void rate(Activity screen, int id, int stars) {
        RatingBar bar = (RatingBar) screen.findViewById(id);
        // If the bar were display-only, isIndicator() would be true and the test would fail here
        // instead of setRating quietly setting stars the user could never set.
        assertFalse(bar.isIndicator());
        bar.setRating(stars);
    }
}
