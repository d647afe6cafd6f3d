/*
 * Keeps one Matrix as the image transform and edits it from three gestures: pinch scales about the
 * focus, drag pans by the pointers' centroid, and double tap toggles zoom. Every change passes
 * through keepInside, so the image still covers the square the paddings define. fit sets the start
 * once a drawable and a size both exist. clip renders the view and cuts that square out.
 */
package cn.velmeno.partner.ui.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

/**
 * 可缩放、拖动的图片，始终盖满中间的裁剪正方形
 */
public class ClipZoomImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener,
		View.OnTouchListener {
	private static final float MAX_SCALE = 4f;
	private final Matrix matrix = new Matrix();
	private final float[] values = new float[9];
	private final ScaleGestureDetector scaleDetector;
	private final GestureDetector gestureDetector;
	private float initScale = 1f;
	private boolean fitted;
	private int horizontalPadding, verticalPadding;
	private float lastX, lastY;
	private int lastPointers;

	public ClipZoomImageView(Context context) {
		super(context);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDoubleTap(MotionEvent e) {
				// For example, with a fit scale of 0.5, a current scale of 0.6 jumps to 1.0, while
				// 1.2 returns to 0.5.
				float target = getScale() < initScale * 2 ? initScale * 2 : initScale;
				scaleBy(target / getScale(), e.getX(), e.getY());
				return true;
			}
		});
		setOnTouchListener(this);
	}

	/**
	 * Set this before the first layout: fit reads it only once, and a later change does not refit.
	 */
	public void setHorizontalPadding(int horizontalPadding) {
		this.horizontalPadding = horizontalPadding;
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);
		// Cleared so the new image gets fitted; if the view has no width yet, fit waits for
		// onLayout.
		fitted = false;
		fit();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (changed) fitted = false;
		fit();
	}

	/** 初始缩放：图片最短边等于裁剪框边长，居中 */
	private void fit() {
		Drawable d = getDrawable();
		int w = getWidth(), h = getHeight();
		if (fitted || d == null || w == 0) return;
		// For example, width 1080 with padding 40 and height 1920 gives a 1000 side and a vertical
		// padding of 460.
		int side = w - 2 * horizontalPadding;
		verticalPadding = (h - side) / 2;
		int dw = d.getIntrinsicWidth(), dh = d.getIntrinsicHeight();
		// The larger ratio makes the short side equal the square: a 2000x1500 image gets max(0.5,
		// 0.667), so it shows at 1333x1000.
		initScale = Math.max(side / (float) dw, side / (float) dh);
		matrix.setScale(initScale, initScale);
		matrix.postTranslate((w - dw * initScale) / 2, (h - dh * initScale) / 2);
		setImageMatrix(matrix);
		fitted = true;
	}

	private float getScale() {
		matrix.getValues(values);
		// This is valid because the matrix only ever receives uniform scales and translations.
		return values[Matrix.MSCALE_X];
	}

	private void scaleBy(float factor, float x, float y) {
		float scale = getScale();
		// Clamps the result between initScale and four times it. At fit 0.5 and scale 1.9, a
		// factor of 1.2 becomes 2.0 / 1.9.
		if (scale * factor < initScale) factor = initScale / scale;
		if (scale * factor > initScale * MAX_SCALE) factor = initScale * MAX_SCALE / scale;
		matrix.postScale(factor, factor, x, y);
		keepInside();
	}

	/** 图片边缘不能进入裁剪框 */
	private void keepInside() {
		Drawable d = getDrawable();
		if (d == null) return;
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		matrix.mapRect(r);
		int w = getWidth(), h = getHeight();
		float dx = 0, dy = 0;
		// Scale never drops below initScale, so the image is at least the square's side both ways.
		// At most one edge per axis can be inside, so the two moves never conflict.
		if (r.left > horizontalPadding) dx = horizontalPadding - r.left;
		if (r.right < w - horizontalPadding) dx = w - horizontalPadding - r.right;
		if (r.top > verticalPadding) dy = verticalPadding - r.top;
		if (r.bottom < h - verticalPadding) dy = h - verticalPadding - r.bottom;
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		// Returning true makes the detector report each factor relative to the last event, which
		// is what scaleBy multiplies.
		if (getDrawable() != null) scaleBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (gestureDetector.onTouchEvent(event)) return true;
		scaleDetector.onTouchEvent(event);
		int n = event.getPointerCount();
		float x = 0, y = 0;
		for (int i = 0; i < n; i++) {
			x += event.getX(i);
			y += event.getY(i);
		}
		// Pans by the centroid of all pointers, so a pinch also carries the image along with the
		// fingers.
		x /= n;
		y /= n;
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			lastPointers = 0;
		} else {
			// When a finger lands or lifts, the centroid jumps. So a pan happens only on a move
			// with an unchanged pointer count; other events just record the point.
			if (n == lastPointers && action == MotionEvent.ACTION_MOVE && getDrawable() != null) {
				matrix.postTranslate(x - lastX, y - lastY);
				keepInside();
			}
			lastPointers = n;
			lastX = x;
			lastY = y;
		}
		return true;
	}

	/** 裁剪出框内的正方形图片 */
	public Bitmap clip() {
		// Draws the view as displayed, so the result is in view pixels, not the image's own
		// resolution.
		Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		draw(new Canvas(bitmap));
		int side = getWidth() - 2 * horizontalPadding;
		return Bitmap.createBitmap(bitmap, horizontalPadding, verticalPadding, side, side);
	}
}
