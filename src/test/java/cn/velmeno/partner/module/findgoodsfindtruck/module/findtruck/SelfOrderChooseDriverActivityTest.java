package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.FindTab;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.AssignedDriverBetaActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.MoreQuoteDriverActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.FindTruckFragmentTest;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelfOrderChooseDriverActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int TRUCKS = R.id.fragment_find_truck_lv;

    MainActivity main;

    /** The truck list, then the order with two quotes. */
    Activity open() {
        main = FindTruckFragmentTest.open();
        FindTab.tap(main, TRUCKS, 0);
        return Screens.next(main);
    }

    /** The quote row of the nth driver. */
    static View quote(Activity screen, int n) {
        ListView quotes = (ListView) screen.findViewById(R.id.lv_quote);
        return quotes.getAdapter().getView(n, null, quotes);
    }

    boolean listed(String sn) {
        return FindTab.rows(main, TRUCKS).contains(sn);
    }

    @Test
    public void dealWithAQuotingDriver() {
        Activity detail = open();
        assertTrue(Screens.shown(quote(detail, 0)).contains("李师傅\n平板 9.6米\n12\n4500"));
        quote(detail, 0).findViewById(R.id.dealTv).performClick();
        FindTab.answer("确认");
        assertEquals("运单成交", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(listed("2016121500001"));
    }

    @Test
    public void cancelWithTheDialog() {
        Activity detail = open();
        Screens.click(detail, R.id.common_head_bt_more);
        FindTab.answer("确认");
        assertEquals("撤销运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertFalse(listed("2016121500001"));
    }

    @Test
    public void cancellingAnOrderTakenMeanwhileSaysItChanged() throws Exception {
        Activity detail = open();
        FindTab.seed(orders -> FindTab.order(orders, "1").addProperty("order_status", "4.0"));
        Screens.click(detail, R.id.common_head_bt_more);
        FindTab.answer("确认");
        assertEquals("运单状态已改变，请刷新后再试", ShadowToast.getTextOfLatestToast());
        assertFalse(detail.isFinishing());
    }

    @Test
    public void callAQuotingDriver() {
        Activity detail = open();
        quote(detail, 1).findViewById(R.id.quickGoodsQuoteCallDriver).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000103", dial.getDataString());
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
        FindTab.seed(orders -> {
            JsonArray quotes = FindTab.order(orders, "1").getAsJsonArray("quotes");
            for (String driver : new String[]{"102", "104"}) {
                JsonObject q = new JsonObject();
                q.addProperty("quote_id", String.valueOf(quotes.size() + 1));
                q.addProperty("driver_id", driver);
                q.addProperty("quote", "4" + driver);
                quotes.add(q);
            }
        });
        Activity detail = open();
        Screens.click(detail, R.id.tv_more_quote);
        MoreQuoteDriverActivity more = (MoreQuoteDriverActivity) Screens.next(detail);
        String rows = FindTab.rows(more, R.id.listView);
        assertEquals(rows, 4, rows.split("--").length - 1);
        assertTrue(rows, rows.contains("陈师傅\n厢式 4.2米\n0\n4104"));
        FindTab.row(more, R.id.listView, 3).findViewById(R.id.fbtn_assign_order).performClick();
        FindTab.answer("确认");
        assertEquals("运单成交", ShadowToast.getTextOfLatestToast());
        assertTrue(more.isFinishing() && detail.isFinishing());
        assertFalse(listed("2016121500001"));
    }
}
