/*
 * Tests the find-truck list, which holds the partner's own and carried orders. It checks which
 * status text and button each row shows, which detail screen each status opens, and what each row
 * button starts. It also covers paging and throwing a refused order to the square. order() turns
 * FindGoodsFragmentTest.goods into an order with user_id 1, an owner and a status, and tests
 * append such orders through Screens.seed.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.google.gson.JsonObject;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FindTruckFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int LIST = R.id.fragment_find_truck_lv;

    static JsonObject order(int id, String owner, String status) {
        JsonObject o = FindGoodsFragmentTest.goods(id);
        // Setting user_id to 1 and removing the market key is what makes the tests' added orders
        // show up in this list rather than in the market.
        o.addProperty("user_id", "1");
        o.remove("market");
        o.addProperty("order_owner", owner);
        o.addProperty("order_status", status);
        return o;
    }

    @Test
    public void rowsShowTheButtonsTheirStatusGives() {
        List<String> rows = Screens.rows(Screens.main(R.id.find_truck_tab), LIST);
        // The seven seeded orders are each checked by status text, optional button label and order
        // number.
        assertEquals(rows.toString(), 7, rows.size());
        for (String row : new String[]{"共2个报价 查看报价 运单号 2016121500001", "暂无报价 指派司机 运单号 2016121500002", "等待确认 运单号 2016121500003",
                "司机拒绝 丢到广场 运单号 2016121500004", "待指派 指派司机 运单号 2016121500013", "等待确认 运单号 2016121500014", "已过装车日期 运单号 2016121500005"}) {
            assertTrue(rows.toString(), rows.toString().contains(row));
        }
    }

    @Test
    public void eachRowOpensTheScreenForItsStatus() throws Exception {
        Screens.seed("orders", orders -> {
            for (String assign : new String[]{"1", "2"}) {
                // This adds two orders, 20161216100001 and 20161216100002, both with owner 1,
                // status 3.0 and a delivery date in the past. Assign status 1 maps to
                // CarriageOutOfDateActivity, and assign status 2 with driver 103 maps to
                // CarriageDriverUnKeepDateActivity.
                JsonObject o = order(Integer.parseInt(assign), "1", "3.0");
                o.addProperty("order_assign_status", assign);
                o.addProperty("goods_delivery_date", "now-1d");
                o.addProperty("driver_id", "2".equals(assign) ? "103" : "");
                orders.add(o);
            }
        });
        MainActivity main = Screens.main(R.id.find_truck_tab);
        String[][] screens = {{"2016121500001", "SelfOrderChooseDriverActivity"}, {"2016121500002", "SelfOrderNoOfferActivity"},
                {"2016121500003", "CarriageWaitDriverHandleActivity"}, {"2016121500004", "SelfOrderDriverRefuseActivity"},
                {"2016121500013", "CarriageWaitAssignDriverActivity"}, {"2016121500014", "SelfWaitDriverHandleActivity"},
                {"2016121500005", "SelfOrderOutOfDateActivity"}, {"20161216100001", "CarriageOutOfDateActivity"},
                {"20161216100002", "CarriageDriverUnKeepDateActivity"}};
        List<String> rows = Screens.rows(main, LIST);
        assertEquals(rows.toString(), screens.length, rows.size());
        for (int n = 0; n < screens.length; n++) {
            Activity detail = Screens.tap(main, LIST, n);
            // The number is cut from each row's text with the regex and the expected screen is
            // looked up by it, so the check does not depend on row order. For example, a row
            // containing 运单号 2016121500005 must open SelfOrderOutOfDateActivity.
            String sn = rows.get(n).replaceAll(".*运单号 (\\d+).*", "$1");
            String expected = null;
            for (String[] s : screens) if (s[0].equals(sn)) expected = s[1];
            assertEquals(sn, expected, detail.getClass().getSimpleName());
            // The detail must also show the same number, which proves the tap opened that very
            // order.
            assertTrue(sn, Screens.shown(detail.getWindow().getDecorView()).contains("运单号" + sn));
        }
    }

    @Test
    public void rowButtonsOpenWhatTheySay() throws Exception {
        Screens.seed("orders", orders -> {
            JsonObject refused = order(1, "1", "3.0");
            // Assign status 3 on the carried order is what makes its button read 重新指派.
            refused.addProperty("order_assign_status", "3");
            orders.add(refused);
        });
        MainActivity main = Screens.main(R.id.find_truck_tab);
        String[][] buttons = {{"2016121500001", "查看报价", "SelfOrderChooseDriverActivity"}, {"2016121500002", "指派司机", "AssignedDriverBetaActivity"},
                {"2016121500013", "指派司机", "AssignedDriverBetaActivity"}, {"20161216100001", "重新指派", "AssignedDriverBetaActivity"}};
        for (String[] b : buttons) {
            // Screens.find locates each row by its order number rather than by position. The
            // button label, the screen it starts and that screen's order_sn extra are then all
            // checked.
            Button button = (Button) Screens.row(main, LIST, Screens.find(main, LIST, "运单号 " + b[0])).findViewById(R.id.order_operation);
            assertEquals(b[1], button.getText().toString());
            button.performClick();
            Activity next = Screens.next(main);
            assertEquals(b[2], next.getClass().getSimpleName());
            assertEquals(b[0], next.getIntent().getStringExtra("order_sn"));
        }
    }

    @Test
    public void pullReloadsAndTheEndLoadsMore() throws Exception {
        MainActivity main = Screens.main(R.id.find_truck_tab);
        Screens.seed("orders", orders -> {
            // Paging: 7 seeded plus 20 added orders make 27. The pull shows the first 20, and
            // scrolling to the end loads the other 7.
            for (int n = 1; n <= 20; n++) orders.add(order(n, "2", "2.0"));
        });
        Screens.pull(main, LIST);
        assertEquals(20, Screens.rows(main, LIST).size());
        Screens.scrollToEnd(main, LIST);
        assertEquals(27, Screens.rows(main, LIST).size());
    }

    @Test
    public void throwToSquareReopensTheOrderToAllDrivers() {
        MainActivity main = Screens.main(R.id.find_truck_tab);
        // Row 3 is order 2016121500004 with the 司机拒绝 status. After the throw is confirmed, that
        // order reads 暂无报价 指派司机 again.
        Screens.row(main, LIST, 3).findViewById(R.id.order_operation).performClick();
        Screens.press("确认");
        assertEquals("丢进广场成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.rows(main, LIST).toString().contains("暂无报价 指派司机 运单号 2016121500004"));
    }

    @Test
    public void throwingAnOrderTakenMeanwhileSaysItChanged() throws Exception {
        MainActivity main = Screens.main(R.id.find_truck_tab);
        // The seed moves order 4 to status 4.0 behind the shown list, so the confirmed throw meets
        // a changed order and is refused with the changed-state toast.
        Screens.seed("orders", orders -> Screens.order(orders, "4").addProperty("order_status", "4.0"));
        Screens.row(main, LIST, 3).findViewById(R.id.order_operation).performClick();
        Screens.press("确认");
        assertEquals("运单状态已改变，请刷新后再试", ShadowToast.getTextOfLatestToast());
    }
}
