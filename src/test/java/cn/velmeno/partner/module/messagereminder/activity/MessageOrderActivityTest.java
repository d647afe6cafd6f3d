/*
 * Reaches MessageOrderActivity from the order row of the message tab's overview and checks paging,
 * opening an order, deleting and clearing. Messages arrive page by page: the first load holds 20,
 * scrolling to the end appends the rest, and a pull refresh replaces the list with the first page
 * again. reach() keeps main so the clear test can check the overview after going back.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToEvaluateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageOrderActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    MainActivity main;

    /** Message tab, then the order row of the overview. */
    MessageOrderActivity reach() {
        main = Screens.main(R.id.message_tab);
        main.findViewById(R.id.relativeLayout2).performClick();
        return (MessageOrderActivity) Screens.next(main);
    }

    @Test
    public void listsAndLoadsMore() {
        MessageOrderActivity screen = reach();
        assertTrue(Screens.shown(Screens.row(screen, R.id.plv_order_message, 0)).contains("司机李师傅已接单"));
        // The first load holds 20 rows; scrolling to the end fetches a next page that holds one
        // message here, making 21, with index 20 the appended one.
        assertEquals(20, screen.adapter.getCount());
        Screens.scrollToEnd(screen, R.id.plv_order_message);
        assertEquals(21, screen.adapter.getCount());
        assertTrue(Screens.shown(Screens.row(screen, R.id.plv_order_message, 20)).contains("运单已签收19"));
        // a refresh starts again from the first page
        Screens.pull(screen, R.id.plv_order_message);
        // The pull replaces the loaded rows instead of adding to them, so the count falls back
        // from 21 to 20 and row 0 is again the first message.
        assertEquals(20, screen.adapter.getCount());
        assertTrue(Screens.shown(Screens.row(screen, R.id.plv_order_message, 0)).contains("司机李师傅已接单"));
    }

    @Test
    public void tapMarksReadAndOpensOrder() {
        MessageOrderActivity screen = reach();
        // Row 2 opens its order in SelfToEvaluateActivity. Touching the same row a second time
        // must only toast that it was already read, so the first touch is what marks it read.
        Screens.touch(Screens.row(screen, R.id.plv_order_message, 2).findViewById(R.id.tv_message_content));
        Activity order = Screens.next(screen);
        assertTrue(order instanceof SelfToEvaluateActivity);
        assertEquals("2016121500009", order.getIntent().getStringExtra("order_sn"));
        Screens.touch(Screens.row(screen, R.id.plv_order_message, 2).findViewById(R.id.tv_message_content));
        assertEquals("该运单消息已阅读", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDeletes() {
        MessageOrderActivity screen = reach();
        Screens.longPress(Screens.row(screen, R.id.plv_order_message, 0).findViewById(R.id.layout));
        Screens.choose(0);
        // Deleting starts no screen; afterwards row 0 shows a different message.
        assertNull(Screens.next(screen));
        assertEquals("删除运单消息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.shown(Screens.row(screen, R.id.plv_order_message, 0)).contains("您的运单收到新的报价"));
    }

    @Test
    public void clearAllEmptiesListAndOverview() {
        MessageOrderActivity screen = reach();
        Screens.click(screen, R.id.clearButton);
        Screens.press("确认");
        assertEquals("清空运单消息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.shown(screen.getWindow().getDecorView()).contains("暂无运单消息记录！"));
        Screens.click(screen, R.id.backButon);
        // After going back, main's order summary shows its empty text, so clearing the list also
        // reaches the overview.
        assertEquals("暂无运单消息", Screens.text(main, R.id.textView7));
    }
}
