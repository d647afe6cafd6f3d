package cn.velmeno.partner.ui.sheet.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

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
	public void callsBackWithChosenItem() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<ActionSheetItem> items = new ArrayList<ActionSheetItem>();
		items.add(new ActionSheetItem("置顶", 0));
		items.add(new ActionSheetItem("删除该消息", 0));
		ActionSheetDialog sheet = new ActionSheetDialog(activity, items);
		final Object[] got = new Object[2];
		sheet.setTitle("请选择").show();
		sheet.setOnItemClickListener(new ActionSheetDialog.OnItemClickListener() {
			@Override
			public void onItemClick(ActionSheetDialog dialog, int index) {
				got[0] = dialog;
				got[1] = index;
			}
		});
		ShadowLooper.idleMainLooper();

		TextView row = (TextView) sheet.listView.getChildAt(1);
		assertEquals("删除该消息", row.getText().toString());
		sheet.listView.performItemClick(row, 1, 1);
		assertSame(sheet, got[0]);
		assertEquals(1, got[1]);
	}
}
