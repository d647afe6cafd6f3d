/*
 * Derives a wheel text size in pixels as 3% of the screen height using integer arithmetic that
 * rounds down, e.g. 57 for a 1920px screen.
 */
package cn.velmeno.partner.ui.wheelview;

import android.content.Context;

/** 按屏幕高度定滚轮字号 */
public class WheelDialogBuilder {
	private final Context context;

	public WheelDialogBuilder(Context context) {
		this.context = context;
	}

	/** 滚轮字号（px），屏高的 3% */
	public int build() {
		return context.getResources().getDisplayMetrics().heightPixels * 3 / 100;
	}
}
