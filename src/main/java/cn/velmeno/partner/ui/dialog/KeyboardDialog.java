/*
 * A Dialog with the app's dialog theme. onCreate sizes its window to the screen width minus a 30
 * dp margin on each side. Touch dispatch splits by action: a down event first hides the soft
 * keyboard when it lands outside the focused view, then goes through normal Dialog dispatch; other
 * events go to the window's views and then to onTouchEvent.
 */
package cn.velmeno.partner.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import cn.velmeno.partner.R;
import cn.velmeno.partner.util2.DensityUtils;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.ScreenUtil;

@SuppressLint("InflateParams")
public class KeyboardDialog extends Dialog {
	private Context context;

	protected KeyboardDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected KeyboardDialog(Context context) {
		this(context, R.style.dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Example: if 30 dp converts to 90 px on a 1080 px wide screen, the width becomes 1080 - 2
		// * 90 = 900.
		int margin = DensityUtils.dip2px(context, 30.0F);
		layoutParams.width = ScreenUtil.getScreenWidth(context) - margin * 2;
		window.setAttributes(layoutParams);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// getAction() equals ACTION_DOWN only for the first pointer going down, so the keyboard
		// check runs once per gesture.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 获得当前得到焦点的View
			View v = getCurrentFocus();

			// The down event is still dispatched after the keyboard hides, so the touched view
			// receives it too.
			if (InputUtils.isTouchOutside(v, event)) {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(
							v.getWindowToken(), 0);
				}
			}

			return super.dispatchTouchEvent(event);
		}
		
		// 必不可少，否则所有的组件都不会有TouchEvent了
		if (getWindow().superDispatchTouchEvent(event)) {
			return true;
		}
		
		// Reached only when no view in the window consumed the event; Dialog.onTouchEvent then
		// handles it, including cancel on an outside touch when that is enabled.
		return onTouchEvent(event);
	}
}
