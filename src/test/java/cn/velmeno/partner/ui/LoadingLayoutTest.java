package cn.velmeno.partner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.velmeno.partner.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {
    private LoadingLayout layout;
    private View content;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LoadingLayout(activity, null);
        content = new View(activity);
        layout.addView(content);
        activity.setContentView(layout);
    }

    private View shown() {
        View only = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            if (layout.getChildAt(i).getVisibility() == View.VISIBLE) {
                assertTrue("one state at a time", only == null);
                only = layout.getChildAt(i);
            }
        }
        return only;
    }

    @Test
    public void showsTheStateAsked() {
        layout.showLoading();
        assertTrue(shown().findViewById(R.id.rotateloading) != null);
        layout.showEmpty();
        assertTrue(shown().findViewById(R.id.btn_empty_retry) != null);
        layout.showError();
        assertTrue(shown().findViewById(R.id.btn_error_retry) != null);
        layout.showContent();
        assertEquals(content, shown());
    }

    @Test
    public void retryButtonCallsTheLayoutsListener() {
        final int[] clicks = {0};
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks[0]++;
            }
        });
        layout.showRetry();
        shown().findViewById(R.id.btn_error_retry).performClick();
        layout.performClick();
        assertEquals(2, clicks[0]);
    }
}
