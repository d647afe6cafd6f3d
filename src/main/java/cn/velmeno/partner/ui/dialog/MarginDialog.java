/*
 * A Dialog with the app's dialog theme whose window width is set in onCreate to the screen width
 * minus a 30 dp margin on each side, leaving the height as the window already had it.
 */
package cn.velmeno.partner.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import cn.velmeno.partner.R;
import cn.velmeno.partner.util2.DensityUtils;
import cn.velmeno.partner.util2.ScreenUtil;

@SuppressLint("InflateParams")
public class MarginDialog extends Dialog {
	private Context context;

	protected MarginDialog(Context context, int theme) {
		super(context, theme);
		this.context = context;
	}

	protected MarginDialog(Context context) {
		this(context, R.style.dialog);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		WindowManager.LayoutParams layoutParams = window.getAttributes();
		// For example, a margin of 90 px on a 1080 px screen gives a width of 900 px.
		int margin = DensityUtils.dip2px(context, 30.0F);
		layoutParams.width = ScreenUtil.getScreenWidth(context) - margin * 2;
		window.setAttributes(layoutParams);

	}
}
