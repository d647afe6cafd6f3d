/*
 * Reaches MessageExceptionActivity from the exception row of the message tab's overview and checks
 * its three actions. Tapping a message opens the order's exception details, a long press deletes
 * the message, and clear-all empties the list after confirmation. reach() sets main, so the first
 * test can read the overview again once the exception screen is left.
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
import cn.velmeno.partner.module.myorders.module.inexception.ExceptionDetailsActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageExceptionActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * Set only by reach(); the first test reads its overview after going back.
     */
    MainActivity main;

    /** Message tab, then the exception row of the overview. */
    MessageExceptionActivity reach() {
        main = Screens.main(R.id.message_tab);
        main.findViewById(R.id.relativeLayout3).performClick();
        return (MessageExceptionActivity) Screens.next(main);
    }

    @Test
    public void tapOpensOrderAndOverviewFollows() {
        MessageExceptionActivity screen = reach();
        // The tap goes to the tv_message view inside row 0, which Screens.row takes from the list.
        Screens.touch(Screens.row(screen, R.id.plv_exception_message, 0).findViewById(R.id.tv_message));
        Activity order = Screens.next(screen);
        assertTrue(order instanceof ExceptionDetailsActivity);
        assertEquals("2016121500012", order.getIntent().getStringExtra("order_sn"));
        Screens.click(screen, R.id.backButon);
        // Back on main, the exception summary must show its empty text once the single message has
        // been opened.
        assertEquals("暂无异常消息", Screens.text(main, R.id.textView10));
    }

    @Test
    public void longPressDeletes() {
        MessageExceptionActivity screen = reach();
        assertTrue(Screens.shown(screen.getWindow().getDecorView()).contains("运单出现异常：货物破损"));
        Screens.longPress(Screens.row(screen, R.id.plv_exception_message, 0).findViewById(R.id.rl_item_container));
        // Picks the first entry of the menu that the long press opens.
        Screens.choose(0);
        // Deleting must not start another screen.
        assertNull(Screens.next(screen));
        // The empty-list text shows, so the deleted message was the only one in the list.
        assertTrue(Screens.shown(screen.getWindow().getDecorView()).contains("暂无异常运单消息记录！"));
    }

    @Test
    public void clearAll() {
        MessageExceptionActivity screen = reach();
        Screens.click(screen, R.id.clearButton);
        Screens.press("确认");
        assertTrue(Screens.shown(screen.getWindow().getDecorView()).contains("暂无异常运单消息记录！"));
    }
}
