package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.findgoodsfindtruck.FindTab;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods.NotOfferActivity;
import cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods.OfferedActivity;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FindGoodsFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int LIST = R.id.pull_goods_lv;

    @Test
    public void firstPageShowsTheMarketWithMyQuotes() {
        MainActivity main = FindTab.open();
        String rows = FindTab.rows(main, LIST);
        assertEquals(rows, 2, rows.split("--").length - 1);
        assertTrue(rows, rows.contains("未报价\n运单号 2016121500018\n水果"));
        assertTrue(rows, rows.contains("我的报价 5800\n运单号 2016121500019\n钢材"));
        assertFalse(main.findViewById(R.id.empty_refresh_button).isShown());
    }

    @Test
    public void quotingAnOpenGoodsShowsItOffered() {
        MainActivity main = FindTab.open();
        FindTab.tap(main, LIST, 0);
        Activity detail = Screens.next(main);
        assertTrue(detail instanceof NotOfferActivity);
        assertEquals("林先生", Screens.text(detail, R.id.tv_consignor_name));
        Screens.click(detail, R.id.btn_submit);
        assertEquals("请输入您的报价", ShadowToast.getTextOfLatestToast());
        Screens.type(detail, R.id.et_price, "5500");
        Screens.click(detail, R.id.btn_submit);
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());
        assertTrue(FindTab.rows(main, LIST).contains("我的报价 5500\n运单号 2016121500018"));
        FindTab.tap(main, LIST, 0);
        Activity offered = Screens.next(main);
        assertTrue(offered instanceof OfferedActivity);
        assertEquals("5500", Screens.text(offered, R.id.brokerQuote));
    }

    @Test
    public void pullShowsNewGoodsAndTheEndLoadsMore() throws Exception {
        MainActivity main = FindTab.open();
        FindTab.seed(orders -> {
            for (int n = 1; n <= 23; n++) orders.add(FindTab.goods(n));
        });
        FindTab.pull(main, LIST);
        String rows = FindTab.rows(main, LIST);
        assertEquals(rows, 20, rows.split("--").length - 1);
        FindTab.scrollToEnd(main, LIST);
        rows = FindTab.rows(main, LIST);
        assertEquals(rows, 25, rows.split("--").length - 1);
        assertTrue(rows, rows.contains("货物23") && rows.contains("水果"));
    }

    @Test
    public void emptyMarketSaysSoAndItsButtonReloads() throws Exception {
        FindTab.seed(orders -> orders.asList().removeIf(o -> o.getAsJsonObject().has("market")));
        MainActivity main = FindTab.open();
        assertTrue(Screens.shown(main.findViewById(LIST)).contains("暂无货物信息！"));
        FindTab.seed(orders -> orders.add(FindTab.goods(1)));
        Screens.click(main, R.id.empty_view_button);
        assertTrue(FindTab.rows(main, LIST).contains("货物1"));
    }

    @Test
    public void offlineShowsTheErrorAndRetryLoads() {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(null);
        MainActivity main = FindTab.open();
        assertEquals("网络连接失败，请检查一下网络设置", ShadowToast.getTextOfLatestToast());
        View retry = main.findViewById(R.id.loading_layout).findViewById(R.id.btn_error_retry);
        assertTrue(retry.isShown());
        shadowOf(network).setActiveNetworkInfo(online);
        retry.performClick();
        Screens.settle();
        assertTrue(FindTab.rows(main, LIST).contains("水果"));
    }
}
