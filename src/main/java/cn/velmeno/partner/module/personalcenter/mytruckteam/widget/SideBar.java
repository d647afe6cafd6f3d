/*
 * Draws the 27 index letters in equal cells down the view and turns a finger's height into one of
 * them. Each new cell highlights, tells the listener and shows in the optional TextView. Lifting
 * or cancelling clears all three.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/** 车队列表旁的 #、A–Z 字母索引 */
public class SideBar extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LetterChangedListener listener;
	private TextView textView;
	/**
	 * Index into LETTERS of the highlighted letter; it is -1 while no finger is down.
	 */
	private int choose = -1;

	public SideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
		paint.setTextAlign(Paint.Align.CENTER);
	}

	/** 触摸时在中间显示当前字母的 TextView */
	public void setTextView(TextView textView) {
		this.textView = textView;
	}

	public void setOnTouchingLetterChangedListener(LetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float cell = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.parseColor("#FF8000") : Color.parseColor("#666666"));
			// Centres text in its cell: a 540 px view has 20 px cells, and 18 px text in cell 0
			// gets its baseline at 20 - (20 - 18) / 2 = 19.
			canvas.drawText(LETTERS[i], getWidth() / 2f, cell * (i + 1) - (cell - paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// For example, y 100 in a 540 px view gives 100 / 540 * 27 = 5, which is "E".
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			setBackgroundColor(Color.TRANSPARENT);
			choose = -1;
			if (textView != null) textView.setVisibility(View.INVISIBLE);
		} else {
			setBackgroundColor(Color.parseColor("#33000000"));
			// Fires only when the cell changes, so a still finger does not repeat the callback. A
			// finger past the bottom, or more than a cell above the top, gives an index outside 0
			// to 26 and is ignored.
			if (index != choose && index >= 0 && index < LETTERS.length) {
				choose = index;
				if (listener != null) listener.onLetterChanged(LETTERS[index]);
				if (textView != null) {
					textView.setText(LETTERS[index]);
					textView.setVisibility(View.VISIBLE);
				}
			}
		}
		invalidate();
		// Always consumes the event so the view keeps receiving the rest of the gesture.
		return true;
	}
}
