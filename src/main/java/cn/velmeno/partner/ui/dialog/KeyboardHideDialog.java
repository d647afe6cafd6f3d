/*
 * Works the same way as KeyboardDialog: the app's dialog theme, a window as wide as the screen
 * minus 30 dp on each side, and a soft keyboard that hides when a touch goes down outside the
 * focused view. A down event gets this check and normal Dialog dispatch; other actions go to the
 * window's views and then to onTouchEvent.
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
public class KeyboardHideDialog extends Dialog {
	private Context context;

	protected KeyboardHideDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected KeyboardHideDialog(Context context) {
		this(context, R.style.dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// Example: a 30 dp margin converting to 90 px on a 1080 px screen leaves a width of 900
		// px.
		int margin = DensityUtils.dip2px(context, 30.0F);
		layoutParams.width = ScreenUtil.getScreenWidth(context) - margin * 2;
		window.setAttributes(layoutParams);

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// With getAction(), only the first finger down matches, so later pointers skip the
		// keyboard check.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// 获得当前得到焦点的View
			View v = getCurrentFocus();

			// After hiding the keyboard, the event is still dispatched normally, so the touched
			// view still gets its down event.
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
		
		// Reached only when no window view consumed the event; Dialog.onTouchEvent handles
		// outside-touch cancel when enabled.
		return onTouchEvent(event);
	}
}
