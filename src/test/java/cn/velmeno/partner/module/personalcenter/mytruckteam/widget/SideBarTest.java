/*
 * Builds a SideBar without any layout file, links it to a TextView, and drives it with raw touch
 * events. It checks that the letter under the finger is shown and that lifting the finger hides
 * the text view. layout() comes before the touches because the 10 px rows follow from the 270 px
 * height.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam.widget;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SideBarTest {

	@Test
	public void showsTheLetterSlidTo() {
		SideBar bar = new SideBar(RuntimeEnvironment.getApplication(), null);
		TextView shown = new TextView(RuntimeEnvironment.getApplication());
		bar.setTextView(shown);
		bar.layout(0, 0, 30, 270); // 27 rows of 10 px: "#", "A", ... "Z"
		long t = SystemClock.uptimeMillis();
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 15, 5, 0));
		// y = 35 falls in row 3 (35 / 10 = 3.5, counting # as row 0), and row 3 is C.
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 15, 35, 0));
		assertEquals("C", shown.getText().toString());
		bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 15, 35, 0));
		assertEquals(View.INVISIBLE, shown.getVisibility());
	}
}
