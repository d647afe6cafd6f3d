/*
 * Tests the find-goods list on the findgoodsfindtruck tab: first-page content, quoting an open
 * goods, pull-to-refresh with paging, the empty view, and the offline error with retry. goods(n)
 * builds a market order that tests append to the seeded orders, and FindTruckFragmentTest builds
 * its own orders on top of it.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import com.google.gson.JsonObject;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods.NotOfferActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods.OfferedActivity;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindGoodsFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int LIST = R.id.pull_goods_lv;

    /** A goods another shipper put on the market. */
    public static JsonObject goods(int n) {
        // Example: n = 1 gives id 101 and order_sn 20161216100001, while user_id is left empty and
        // market is set to 1.
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(100 + n));
        o.addProperty("order_sn", "20161216" + (100000 + n));
        o.addProperty("user_id", "");
        o.addProperty("market", "1");
        o.addProperty("goods_name", "货物" + n);
        return o;
    }

    @Test
    public void firstPageShowsTheMarketWithMyQuotes() {
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        String rows = Screens.rows(main, LIST).toString();
        // The seeded market yields exactly two rows, one still unquoted and one carrying the
        // partner's 5800 quote. The empty-refresh button must stay hidden.
        assertEquals(rows, 2, Screens.rows(main, LIST).size());
        assertTrue(rows, rows.contains("未报价 运单号 2016121500018 水果"));
        assertTrue(rows, rows.contains("我的报价 5800 运单号 2016121500019 钢材"));
        assertFalse(main.findViewById(R.id.empty_refresh_button).isShown());
    }

    @Test
    public void quotingAnOpenGoodsShowsItOffered() {
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        Activity detail = Screens.tap(main, LIST, 0);
        assertTrue(detail instanceof NotOfferActivity);
        assertEquals("林先生", Screens.text(detail, R.id.tv_consignor_name));
        Screens.click(detail, R.id.btn_submit);
        // Submitting without a price is refused with a prompt, and the same detail is then used
        // for the valid quote.
        assertEquals("请输入您的报价", ShadowToast.getTextOfLatestToast());
        Screens.type(detail, R.id.et_price, "5500");
        Screens.click(detail, R.id.btn_submit);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        // After a successful quote the row shows the new price, and tapping it now opens
        // OfferedActivity instead of NotOfferActivity.
        assertTrue(Screens.rows(main, LIST).get(0).contains("我的报价 5500 运单号 2016121500018"));
        Activity offered = Screens.tap(main, LIST, 0);
        assertTrue(offered instanceof OfferedActivity);
        assertEquals("5500", Screens.text(offered, R.id.brokerQuote));
    }

    @Test
    public void pullShowsNewGoodsAndTheEndLoadsMore() throws Exception {
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        Screens.seed("orders", orders -> {
            for (int n = 1; n <= 23; n++) orders.add(goods(n));
        });
        // The pull reloads after 23 goods were added. 2 seeded plus 23 make 25, the first page
        // shows 20, and the end of the list loads the last 5. Seeing both 货物23 and 水果 shows that
        // the two pages together cover the new and the seeded goods.
        Screens.pull(main, LIST);
        assertEquals(20, Screens.rows(main, LIST).size());
        Screens.scrollToEnd(main, LIST);
        List<String> rows = Screens.rows(main, LIST);
        assertEquals(rows.toString(), 25, rows.size());
        assertTrue(rows.toString(), rows.toString().contains("货物23") && rows.toString().contains("水果"));
    }

    @Test
    public void emptyMarketSaysSoAndItsButtonReloads() throws Exception {
        // Removing every order with a market key empties the market before the tab loads, so the
        // list shows its empty text. Adding goods(1) and pressing the empty view's button must
        // then bring it in.
        Screens.seed("orders", orders -> orders.asList().removeIf(o -> o.getAsJsonObject().has("market")));
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        assertTrue(Screens.shown(main.findViewById(LIST)).contains("暂无货物信息！"));
        Screens.seed("orders", orders -> orders.add(goods(1)));
        Screens.click(main, R.id.empty_view_button);
        assertTrue(Screens.rows(main, LIST).toString().contains("货物1"));
    }

    @Test
    public void offlineShowsTheErrorAndRetryLoads() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is saved before going offline so that it can be restored before
        // retrying.
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        assertEquals("网络连接失败，请检查一下网络设置", ShadowToast.getTextOfLatestToast());
        // The retry button is looked up inside loading_layout, which carries the error state.
        View retry = main.findViewById(R.id.loading_layout).findViewById(R.id.btn_error_retry);
        assertTrue(retry.isShown());
        shadowOf(network).setActiveNetworkInfo(online);
        retry.performClick();
        Screens.settle();
        assertTrue(Screens.rows(main, LIST).toString().contains("水果"));
    }
}
