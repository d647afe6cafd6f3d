/*
 * Builds a plain Dialog in code with a title row, a frame for a caller's content view and two
 * half-width buttons, and exposes chained setters to fill them. init must be called first, because
 * it creates every view the setters and show touch. Each row stays hidden until its setter gives
 * it text. A button click runs the caller's listener and then dismisses the dialog.
 */
package cn.velmeno.partner.ui.wheelview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/** 标题 + 自定义 View + 取消/确定 的对话框；点按钮先回调再关闭 */
public class WheelDialog {
	private final Context context;
	private Dialog dialog;
	private TextView titleView, negativeButton, positiveButton;
	private FrameLayout container;

	public WheelDialog(Context context) {
		this.context = context;
	}

	public WheelDialog init() {
		float d = context.getResources().getDisplayMetrics().density;
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		titleView = text(Color.BLACK, 18, d);
		root.addView(titleView);
		container = new FrameLayout(context);
		root.addView(container);
		LinearLayout buttons = new LinearLayout(context);
		negativeButton = text(Color.parseColor("#808080"), 16, d);
		positiveButton = text(Color.parseColor("#FF8000"), 16, d);
		// Zero width with weight 1 splits the row evenly; a gone button takes no space, so a
		// single visible button fills the row.
		buttons.addView(negativeButton, new LinearLayout.LayoutParams(0, -2, 1));
		buttons.addView(positiveButton, new LinearLayout.LayoutParams(0, -2, 1));
		root.addView(buttons);
		dialog = new Dialog(context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(root);
		// The window is 85% of the screen width, e.g. 918px on a 1080px screen; its height follows
		// the content.
		dialog.getWindow().setLayout((int) (context.getResources().getDisplayMetrics().widthPixels * 0.85),
				ViewGroup.LayoutParams.WRAP_CONTENT);
		return this;
	}

	private TextView text(int color, int sp, float d) {
		TextView tv = new TextView(context);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(color);
		tv.setTextSize(sp);
		tv.setPadding(0, (int) (12 * d), 0, (int) (12 * d));
		// Every text row starts gone, so an unset title or button takes no space.
		tv.setVisibility(View.GONE);
		return tv;
	}

	public WheelDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	public WheelDialog setView(View view) {
		// Replaces any earlier content view rather than stacking a new one on it.
		container.removeAllViews();
		container.addView(view);
		return this;
	}

	public WheelDialog setNegativeButton(String text, View.OnClickListener listener) {
		button(negativeButton, text, listener);
		return this;
	}

	public WheelDialog setPositiveButton(String text, View.OnClickListener listener) {
		button(positiveButton, text, listener);
		return this;
	}

	private void button(TextView button, String text, final View.OnClickListener listener) {
		button.setText(text);
		button.setVisibility(View.VISIBLE);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener must not be null; it runs before dismiss, so it can still read the
				// content view's state.
				listener.onClick(v);
				dialog.dismiss();
			}
		});
	}

	public void show() {
		dialog.show();
	}
}
