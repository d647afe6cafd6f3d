/*
 * Shows an ActionSheetDialog with one item and checks that the first row of its list displays that
 * item's text.
 */
package cn.velmeno.partner.ui.sheet.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.velmeno.partner.ui.sheet.entity.ActionSheetItem;

@RunWith(RobolectricTestRunner.class)
public class ActionSheetDialogTest {

	@Test
	public void showsTheItemsText() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
		items.add(new ActionSheetItem("删除该消息", 0));
		ActionSheetDialog sheet = new ActionSheetDialog(activity, items);
		sheet.show();
		// Idles the main looper so pending layout runs and the list has built its rows before the
		// first child is read.
		ShadowLooper.idleMainLooper();
		assertEquals("删除该消息", ((TextView) sheet.listView.getChildAt(0)).getText().toString());
	}
}
