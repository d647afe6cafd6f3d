package cn.velmeno.partner.ui.pulltorefresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshListViewTest {
    private PullToRefreshListView view;
    private final List<Object> calls = new ArrayList<Object>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        view = new PullToRefreshListView(activity, null);
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, new String[]{"a", "b", "c"}));
        activity.setContentView(view);
        ShadowLooper.idleMainLooper();
        view.setOnRefreshListener(new OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                calls.add(refreshView);
            }
        });
    }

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
        assertEquals(0, calls.size());
        pull(600);
        assertEquals(1, calls.size());
        assertSame(view, calls.get(0));
        pull(600);
        assertEquals("no second refresh while one runs", 1, calls.size());
        view.onRefreshComplete();
        pull(600);
        assertEquals(2, calls.size());
    }

    @Test
    public void disabledModeDoesNotRefresh() {
        view.setMode(PullToRefreshMode.DISABLED);
        pull(600);
        assertEquals(0, calls.size());
    }

    @Test
    public void lastItemShownLoadsMore() {
        view.setOnLastItemVisibleListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                calls.add("more");
            }
        });
        ListView list = view.getRefreshableView();
        view.onScroll(list, 0, 2, 10);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(0, calls.size());
        view.onScroll(list, 2, 2, 4);
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        assertEquals(1, calls.size());
    }
}
