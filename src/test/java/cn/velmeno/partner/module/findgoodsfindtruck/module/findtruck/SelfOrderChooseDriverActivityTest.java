/*
 * Opens the order at row 0 of the truck list, which already has driver quotes, and checks each
 * action on it. The actions are closing a deal on a quote, cancelling through the header button,
 * cancelling after the server copy of the order changed status, opening the driver choice, and the
 * more-quotes screen. open() must run first in each test because it sets main. listed() reads main
 * to see whether an order number is still in the truck list after the detail screen finishes.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.MoreQuoteDriverActivity;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelfOrderChooseDriverActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * The truck list's id, shared by open() and listed() so both read the same list.
     */
    static final int TRUCKS = R.id.fragment_find_truck_lv;

    /**
     * Set only by open(); listed() reads it, so it is null until open() has run.
     */
    MainActivity main;

    /** The truck list, then the order with two quotes. */
    Activity open() {
        main = Screens.main(R.id.find_truck_tab);
        return Screens.tap(main, TRUCKS, 0);
    }

    /** The quote row of the nth driver. */
    static View quote(Activity screen, int n) {
        ListView quotes = (ListView) screen.findViewById(R.id.lv_quote);
        // The row is built through the adapter instead of being taken from the ListView's
        // children, so it does not depend on the list having laid the row out. Passing null as the
        // convert view asks for a new row rather than a recycled one.
        return quotes.getAdapter().getView(n, null, quotes);
    }

    boolean listed(String sn) {
        // Matches by substring over the string form of all rows, so an order number that is part
        // of a longer listed text also counts as listed.
        return Screens.rows(main, TRUCKS).toString().contains(sn);
    }

    @Test
    public void dealWithAQuotingDriver() {
        Activity detail = open();
        // Expects these four texts of the first quote row to follow each other in this order,
        // separated by newlines.
        assertTrue(Screens.shown(quote(detail, 0)).contains("李师傅\n平板 9.6米\n12\n4500"));
        quote(detail, 0).findViewById(R.id.dealTv).performClick();
        Screens.press("确认");
        assertEquals("运单成交", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // The dealt order must be gone from the truck list in main, not just the detail screen
        // closed.
        assertFalse(listed("2016121500001"));
    }

    @Test
    public void cancelWithTheDialog() {
        Activity detail = open();
        Screens.click(detail, R.id.common_head_bt_more);
        Screens.press("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(listed("2016121500001"));
    }

    @Test
    public void cancellingAnOrderTakenMeanwhileSaysItChanged() throws Exception {
        Activity detail = open();
        // The seeded data change after the detail screen has loaded, so the screen still offers
        // the cancel while the server copy now has order_status 4.0. The cancel is then refused
        // with a toast, and the screen stays open.
        Screens.seed("orders", orders -> Screens.order(orders, "1").addProperty("order_status", "4.0"));
        Screens.click(detail, R.id.common_head_bt_more);
        Screens.press("确认");
        assertEquals("运单状态已改变，请刷新后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void assignOpensTheDriverChoice() {
        Activity detail = open();
        Screens.click(detail, R.id.btn_assign);
        Activity assign = Screens.next(detail);
        assertTrue(assign instanceof AssignedDriverBetaActivity);
        assertEquals("1", assign.getIntent().getStringExtra("order_id"));
    }

    @Test
    public void moreQuotesListEveryDriverAndOneIsConfirmed() throws Exception {
        // Seeding runs before open(), so the detail screen loads with four quotes: the two already
        // there plus drivers 102 and 104.
        Screens.seed("orders", orders -> {
            JsonArray quotes = Screens.order(orders, "1").getAsJsonArray("quotes");
            for (String driver : new String[]{"102", "104"}) {
                JsonObject q = new JsonObject();
                // Ids follow the array size at the moment each quote is added, so with two quotes
                // present the new ones get 3 and then 4.
                q.addProperty("quote_id", String.valueOf(quotes.size() + 1));
                q.addProperty("driver_id", driver);
                // The quote is "4" prefixed to the driver id, so driver 104 quotes 4104, which the
                // row check below looks for.
                q.addProperty("quote", "4" + driver);
                quotes.add(q);
            }
        });
        Activity detail = open();
        Screens.click(detail, R.id.tv_more_quote);
        MoreQuoteDriverActivity more = (MoreQuoteDriverActivity) Screens.next(detail);
        List<String> rows = Screens.rows(more, R.id.listView);
        // The rows are passed as the message so a wrong count shows what was listed.
        assertEquals(rows.toString(), 4, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("陈师傅 厢式 4.2米 0 4104"));
        // Row 3 is the last of the four rows.
        Screens.row(more, R.id.listView, 3).findViewById(R.id.fbtn_assign_order).performClick();
        Screens.press("确认");
        assertEquals("运单成交", ShadowToast.getTextOfLatestToast());
        // Confirming from the more-quotes screen must close both it and the detail screen under
        // it.
        assertTrue(more.isFinishing() && detail.isFinishing());
        assertFalse(listed("2016121500001"));
    }
}
