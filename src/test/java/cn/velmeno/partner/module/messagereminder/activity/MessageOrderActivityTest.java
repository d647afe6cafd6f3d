package cn.velmeno.partner.module.messagereminder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.myorders.module.arrival.SelfToEvaluateActivity;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageOrderActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    MainActivity main;

    /** Message tab, then the order row of the overview. */
    MessageOrderActivity reach() {
        Screens.signedIn();
        main = Screens.open(MainActivity.class);
        Screens.click(main, R.id.message_tab);
        main.findViewById(R.id.relativeLayout2).performClick();
        return (MessageOrderActivity) Screens.next(main);
    }

    /** Scrolls the list to a row and returns its view. */
    static View row(Activity screen, int id, int position) {
        ListView list = ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
        int at = position + list.getHeaderViewsCount();
        list.setSelection(at);
        Screens.settle();
        return list.getChildAt(at - list.getFirstVisiblePosition());
    }

    /** Scrolls to the end and lets the list come to rest there, as a fling does. */
    static void scrollToEnd(Activity screen, int id) {
        PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(id);
        ListView list = view.getRefreshableView();
        row(screen, id, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() - 1);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle();
    }

    static String shown(Activity screen) {
        return Screens.shown(screen.getWindow().getDecorView());
    }

    @Test
    public void listsAndLoadsMore() {
        MessageOrderActivity screen = reach();
        assertTrue(Screens.shown(row(screen, R.id.plv_order_message, 0)).contains("司机李师傅已接单"));
        assertEquals(20, screen.adapter.getCount());
        scrollToEnd(screen, R.id.plv_order_message);
        assertEquals(21, screen.adapter.getCount());
        assertTrue(Screens.shown(row(screen, R.id.plv_order_message, 20)).contains("运单已签收19"));
    }

    @Test
    public void tapMarksReadAndOpensOrder() {
        MessageOrderActivity screen = reach();
        row(screen, R.id.plv_order_message, 2).findViewById(R.id.layout).performClick();
        Screens.settle();
        Activity order = Screens.next(screen);
        assertTrue(order instanceof SelfToEvaluateActivity);
        assertEquals("2016121500009", order.getIntent().getStringExtra("order_sn"));
        row(screen, R.id.plv_order_message, 2).findViewById(R.id.layout).performClick();
        assertEquals("该运单消息已阅读", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void longPressDeletes() {
        MessageOrderActivity screen = reach();
        longPress(row(screen, R.id.plv_order_message, 0).findViewById(R.id.layout));
        chooseFromSheet(0);
        assertNull(Screens.next(screen));
        assertEquals("删除运单消息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Screens.shown(row(screen, R.id.plv_order_message, 0)).contains("您的运单收到新的报价"));
    }

    @Test
    public void clearAllEmptiesListAndOverview() {
        MessageOrderActivity screen = reach();
        Screens.click(screen, R.id.clearButton);
        confirm();
        assertEquals("清空运单消息成功", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(screen).contains("暂无运单消息记录！"));
        Screens.click(screen, R.id.backButon);
        assertEquals("暂无运单消息", Screens.text(main, R.id.textView7));
    }

    /** Taps the dialog's visible "确认" button. */
    static void confirm() {
        ArrayList<View> found = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确认", View.FIND_VIEWS_WITH_TEXT);
        for (View button : found) {
            if (button.isShown()) {
                button.performClick();
            }
        }
        Screens.settle();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 200, TimeUnit.MILLISECONDS);
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        Screens.settle();
    }

    /** Taps an entry of the action sheet on screen. */
    static void chooseFromSheet(int index) {
        Screens.settle();
        ListView items = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class);
        items.performItemClick(items.getChildAt(index), index, index);
        Screens.settle();
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
