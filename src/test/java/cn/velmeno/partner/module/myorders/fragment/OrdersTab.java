package cn.velmeno.partner.module.myorders.fragment;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import org.robolectric.shadows.ShadowDialog;

/** What the my orders tests do as a user: open the orders tab and one of its lists, pull, scroll and tap rows. */
public final class OrdersTab {
    private OrdersTab() {
    }

    /** The main screen, signed in, on the my orders tab and then the given list tab (0: in progress). */
    public static MainActivity open(int tab) {
        Screens.signedIn();
        MainActivity main = Screens.open(MainActivity.class);
        Screens.click(main, R.id.myorders_tab);
        if (tab != 0) {
            Screens.click(main, tab);
        }
        return main;
    }

    public static ListView list(Activity screen, int id) {
        return ((PullToRefreshListView) screen.findViewById(id)).getRefreshableView();
    }

    /** Orders the list holds (header and footer rows aside). */
    public static int count(Activity screen, int id) {
        ListView list = list(screen, id);
        return list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** The row (1 = first) of the order with the given number, or -1. */
    public static int find(Activity screen, int id, String sn) {
        ListView list = list(screen, id);
        for (int i = 1; i <= count(screen, id); i++) {
            Object order = list.getItemAtPosition(i);
            try {
                if (sn.equals(order.getClass().getField("order_sn").get(order))) {
                    return i;
                }
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
        }
        return -1;
    }

    /** Scrolls to a row (1 = first order) and returns its view. */
    public static View row(Activity screen, int id, int position) {
        ListView list = list(screen, id);
        list.setSelection(position);
        Screens.settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    public static String shown(Activity screen, int id, int position) {
        return Screens.shown(row(screen, id, position));
    }

    /** Taps a row; returns the screen it opens. */
    public static Activity tap(Activity screen, int id, int position) {
        ListView list = list(screen, id);
        list.performItemClick(row(screen, id, position), position, position);
        Screens.settle();
        return Screens.next(screen);
    }

    /** Scrolls to the last order and lets the list rest there, as a fling does. */
    public static void scrollToEnd(Activity screen, int id) {
        PullToRefreshListView view = (PullToRefreshListView) screen.findViewById(id);
        row(screen, id, count(screen, id));
        view.onScrollStateChanged(view.getRefreshableView(), AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle();
    }

    /** Presses the button of the dialog on screen that reads the given text. */
    public static void press(String text) {
        View button = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        if (button == null) {
            throw new AssertionError("no button " + text);
        }
        button.performClick();
        Screens.settle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Scrolls the list back to its top, then pulls it down and lets go. */
    public static void pull(Activity screen, int id) {
        View view = screen.findViewById(id);
        ListView list = list(screen, id);
        for (int i = 0; i < 100 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-list.getHeight());
        }
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 1000; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 1000, 0));
        Screens.settle();
    }
}
