/*
 * Drives PullToRefreshListView with synthetic touch gestures and scroll callbacks and counts how
 * often its refresh or load-more listener fires. A short pull must not refresh, but a long one
 * must. A second long pull is ignored until onRefreshComplete. The DISABLED mode never refreshes,
 * and going idle well short of the last item loads nothing.
 */
package cn.velmeno.partner.ui.pulltorefresh;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
    private PullToRefreshListView view;
    /**
     * A one-element array so the anonymous listeners can increment it. In
     * stopBeforeTheEndLoadsNothing the refresh and load-more listeners share this counter.
     */
    private final int[] calls = {0};

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshListView(activity, null);
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        activity.setContentView(view);
        // Runs pending layout so the list has its items and size before any gesture is sent.
        ShadowLooper.idleMainLooper();
        view.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                calls[0]++;
            }
        });
    }

    /**
     * Sends a down at y 10, moves in 30 px steps up to the target, then an up there. For example,
     * pull(60) moves to 30 and then 60, a 50 px drag.
     */
    private void pull(float to) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (float y = 30; y <= to; y += 30) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + (long) y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, to, 0));
    }

    @Test
    public void pullDownPastTheHeaderRefreshes() {
        pull(60);
        // The test expects a 50 px drag to fall short of a refresh.
        assertEquals(0, calls[0]);
        pull(600);
        assertEquals(1, calls[0]);
        pull(600);
        assertEquals("no second refresh while one runs", 1, calls[0]);
        view.onRefreshComplete();
        pull(600);
        assertEquals(2, calls[0]);
    }

    @Test
    public void disabledModeDoesNotRefresh() {
        view.setMode(PullToRefreshMode.DISABLED);
        pull(600);
        assertEquals(0, calls[0]);
    }

    @Test
    public void stopBeforeTheEndLoadsNothing() {
        view.setOnLastItemVisibleListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls[0]++;
            }
        });
        ListView list = view.getRefreshableView();
        // First visible item 0 and 2 visible out of 10, so the last shown item is index 1, far
        // from the end. Going idle here must not call onLoadMore.
        view.onScroll(list, 0, 2, 10);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, calls[0]);
    }
}
