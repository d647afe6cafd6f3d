/*
 * Draws an orange circular outline over the crop area. It is centred in the view, with a radius of
 * half the width minus the horizontal padding that ClipImageLayout supplies.
 */
package cn.velmeno.partner.ui.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形裁剪边框
 *
 */
public class ClipImageBorderView extends View {
	private Paint paint;
	private int borderWidth = 2;
	private int horizontalPadding;

	public ClipImageBorderView(Context context) {
		this(context, null);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Converts the 2 dp default to pixels, for example 6 px at a density of 3.
		borderWidth = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources()
						.getDisplayMetrics());
		paint = new Paint();
		paint.setAntiAlias(true);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.parseColor("#FF8000"));
		paint.setStrokeWidth(borderWidth);
		paint.setStyle(Paint.Style.STROKE);
		// With a width of 1080 px and padding of 180 px, the radius is 540 − 180 = 360, a circle
		// 720 px across.
		canvas.drawCircle(getWidth() / 2, getHeight() / 2, getWidth() / 2
				- horizontalPadding, paint);
	}

	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}
}
