/*
 * Checks that LoadingLayout shows exactly one child per state: the loading view, the empty view
 * with its retry button, or the content child added to it.
 */
package cn.velmeno.partner.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.velmeno.partner.R;

@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {
    private LoadingLayout layout;

    /**
     * Returns the only visible child and fails if two are visible at once. It returns null when
     * none is visible.
     */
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        layout = new LoadingLayout(activity, null);
        View content = new View(activity);
        // An ordinary child; showContent must bring back exactly this view.
        layout.addView(content);
        activity.setContentView(layout);
        layout.showLoading();
        // The loading and empty states are told apart by a view id found inside the shown child.
        assertTrue(shown().findViewById(R.id.rotateloading) != null);
        layout.showEmpty();
        assertTrue(shown().findViewById(R.id.btn_empty_retry) != null);
        layout.showContent();
        assertEquals(content, shown());
    }
}
