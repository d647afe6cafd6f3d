/*
 * Lays out two children, a full-size main view and a panel pinned to the bottom. A single
 * fraction, offset, moves the panel: 0 shows only panelHeight, and 1 raises the panel by range
 * pixels. onMeasure derives range from the panel's measured height, onLayout and setOffset place
 * both children from offset, and drawChild paints a fade over the main view and a shadow strip
 * above the panel. A gesture that starts on the drag view is tracked; vertical motion past touch
 * slop is intercepted and drags offset, and on release the panel flings, snaps or, after a tap,
 * toggles through an animated settle that reports expanded or collapsed.
 */
package cn.velmeno.partner.ui.slidinguppanel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import cn.velmeno.partner.R;

/**
 * 两个子 View：第一个是主内容，第二个是从底部拉起的面板。面板收起时露出 panelHeight，
 * 拖动 dragView（默认整个面板）或点它可展开、收起。
 */
public class SlidingUpPanelLayout extends ViewGroup {
	/**
	 * All fixed at inflation from XML attributes; flingVelocity is converted from dp per second to
	 * pixels per second, e.g. the default 400 becomes 800 at density 2.
	 */
	private final int panelHeight, shadowHeight, parallax, fadeColor, flingVelocity, dragViewId, touchSlop;
	private boolean overlay;
	private PanelStateListener listener;
	/** 0 收起，1 展开 */
	private float offset;
	/**
	 * Pixels the panel travels between collapsed and expanded: the panel's measured height minus
	 * panelHeight, never negative, recomputed on every measure.
	 */
	private int range;
	private View dragView;
	/**
	 * Coordinates of the gesture's down event and of the last move, used for slop checks and for
	 * step-by-step drag deltas.
	 */
	private float downX, downY, lastY;
	/**
	 * tracking means the gesture began over the drag view; dragging means it has moved far enough
	 * vertically to move the panel.
	 */
	private boolean tracking, dragging;
	private VelocityTracker velocity;
	private ValueAnimator animator;
	private final Paint fadePaint = new Paint();
	private final GradientDrawable shadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP,
			new int[] { 0x55000000, 0 });

	public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		float d = getResources().getDisplayMetrics().density;
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingUpPanelLayout);
		// The collapsed height defaults to 68dp, e.g. 204px at density 3.
		panelHeight = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_panelHeight, (int) (68 * d));
		shadowHeight = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_shadowHeightBeta, (int) (4 * d));
		parallax = a.getDimensionPixelSize(R.styleable.SlidingUpPanelLayout_paralaxOffset, 0);
		fadeColor = a.getColor(R.styleable.SlidingUpPanelLayout_fadeColor, 0x99000000);
		flingVelocity = (int) (a.getInt(R.styleable.SlidingUpPanelLayout_flingVelocity, 400) * d);
		dragViewId = a.getResourceId(R.styleable.SlidingUpPanelLayout_dragView, View.NO_ID);
		overlay = a.getBoolean(R.styleable.SlidingUpPanelLayout_overlay, false);
		a.recycle();
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** true 时主内容铺满，面板盖在上面；false 时主内容让出 panelHeight */
	public void setOverlayed(boolean overlay) {
		this.overlay = overlay;
		requestLayout();
	}

	public void setPanelSlideListener(PanelStateListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Looked up here because the children do not exist yet in the constructor; with no
		// dragView attribute the whole panel is the drag area.
		if (dragViewId != View.NO_ID) dragView = findViewById(dragViewId);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec), h = MeasureSpec.getSize(heightMeasureSpec);
		// Takes both sizes from the specs whatever their mode.
		setMeasuredDimension(w, h);
		View panel = getChildAt(1);
		// Without overlay the main view is shortened by panelHeight so the collapsed panel does
		// not cover it; exactly clamps a negative size to 0.
		getChildAt(0).measure(exactly(w), exactly(overlay ? h : h - panelHeight));
		int ph = panel.getLayoutParams().height;
		// MATCH_PARENT fills the layout height, WRAP_CONTENT lets the panel size itself up to that
		// height, and any other value is taken as a fixed pixel height.
		panel.measure(exactly(w), ph == LayoutParams.MATCH_PARENT ? exactly(h)
				: ph == LayoutParams.WRAP_CONTENT ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST) : exactly(ph));
		// E.g. a 600px panel with panelHeight 204 gives range 396, so offset 0.5 raises the panel
		// 198px above its collapsed position.
		range = Math.max(0, panel.getMeasuredHeight() - panelHeight);
	}

	private static int exactly(int size) {
		return MeasureSpec.makeMeasureSpec(Math.max(0, size), MeasureSpec.EXACTLY);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View main = getChildAt(0), panel = getChildAt(1);
		// Parallax shifts the main view up in proportion to offset, by up to parallax pixels when
		// fully open.
		int mainTop = -(int) (parallax * offset);
		main.layout(0, mainTop, main.getMeasuredWidth(), mainTop + main.getMeasuredHeight());
		int top = panelTop();
		panel.layout(0, top, panel.getMeasuredWidth(), top + panel.getMeasuredHeight());
	}

	private int panelTop() {
		// E.g. a height of 1000, panelHeight 204 and range 396 put the top at 796 collapsed and at
		// 400 at offset 1.
		return getHeight() - panelHeight - (int) (range * offset);
	}

	private void setOffset(float o) {
		offset = Math.max(0, Math.min(1, o));
		View main = getChildAt(0), panel = getChildAt(1);
		// Shifts each child by the difference from its current top instead of requesting a layout,
		// so a drag avoids a measure and layout pass on every frame.
		main.offsetTopAndBottom(-(int) (parallax * offset) - main.getTop());
		panel.offsetTopAndBottom(panelTop() - panel.getTop());
		// Redraws so that the fade and shadow in drawChild follow the new panel position.
		invalidate();
		if (listener != null) listener.onPanelSlide(panel, offset);
	}

	/** 动画停到展开(1)或收起(0) */
	private void settle(final float target) {
		// Cancelling the running animation first keeps two animators from fighting over offset.
		if (animator != null) animator.cancel();
		animator = ValueAnimator.ofFloat(offset, target);
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator a) {
				setOffset((Float) a.getAnimatedValue());
			}
		});
		animator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// Reports only when offset actually reached the target, so a cancelled settle,
				// which still ends here with offset short of the target, stays silent.
				if (listener == null || offset != target) return;
				// The target is exactly 0 or 1, because every caller passes one of those values.
				if (target == 1) listener.onPanelExpanded(getChildAt(1));
				else listener.onPanelCollapsed(getChildAt(1));
			}
		});
		animator.start();
	}

	private boolean isOverDragView(MotionEvent e) {
		View v = dragView != null ? dragView : getChildAt(1);
		// Takes the view's bounds in its own coordinates and converts them to this layout's, so a
		// drag view nested deep in the panel is hit-tested where it is drawn.
		Rect r = new Rect(0, 0, v.getWidth(), v.getHeight());
		offsetDescendantRectToMyCoords(v, r);
		return r.contains((int) e.getX(), (int) e.getY());
	}

	private void track(MotionEvent e) {
		// Created lazily and released on up or cancel in onTouchEvent, so each gesture gets a
		// fresh tracker.
		if (velocity == null) velocity = VelocityTracker.obtain();
		// Clears movement left from an earlier gesture when a new one begins.
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) velocity.clear();
		velocity.addMovement(e);
	}

	private void down(MotionEvent e) {
		downX = e.getX();
		downY = lastY = e.getY();
		dragging = false;
		tracking = isOverDragView(e);
		// A touch on the drag view during an animation stops the panel, so the finger takes over
		// from the current offset.
		if (tracking && animator != null) animator.cancel();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Feeding the tracker here as well lets moves seen before interception count toward the
		// fling speed.
		track(e);
		if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
			down(e);
		} else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && tracking) {
			float dy = Math.abs(e.getY() - downY);
			// Intercepts only when vertical travel from the down point exceeds touch slop and
			// beats horizontal travel, so horizontal scrolls inside the panel stay with the
			// children; e.g. with slop 24, a move of 30 down and 10 across starts a drag.
			dragging = dy > touchSlop && dy > Math.abs(e.getX() - downX);
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent e) {
		track(e);
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			down(e);
			// The layout claims the gesture only when it starts over the drag view; otherwise it
			// receives no further events of that gesture.
			return tracking;
		case MotionEvent.ACTION_MOVE:
			if (!dragging && Math.abs(e.getY() - downY) > touchSlop) dragging = true;
			// A finger moving up makes lastY minus y positive and raises offset; dividing by range
			// turns pixels into a fraction, e.g. 40px up with range 400 adds 0.1. The step is
			// skipped when range is 0, which avoids a division by zero.
			if (dragging && range > 0) setOffset(offset + (lastY - e.getY()) / range);
			lastY = e.getY();
			break;
		case MotionEvent.ACTION_UP:
			// Units of 1000 give pixels per second, matching flingVelocity; a negative vy means
			// upward motion.
			velocity.computeCurrentVelocity(1000);
			float vy = velocity.getYVelocity();
			// A fast upward fling expands and a fast downward one collapses; otherwise the panel
			// snaps to the nearer end, e.g. offset 0.6 rounds to 1.
			if (dragging) settle(vy < -flingVelocity ? 1 : vy > flingVelocity ? 0 : Math.round(offset));
			else if (tracking) settle(offset < 0.5f ? 1 : 0); // 点一下切换
		// The up case falls through to this one, so the tracker is recycled and the flags are
		// reset after every gesture.
		case MotionEvent.ACTION_CANCEL:
			velocity.recycle();
			velocity = null;
			tracking = dragging = false;
		}
		return true;
	}

	@Override
	protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
		boolean result = super.drawChild(canvas, child, drawingTime);
		// The fade and shadow are drawn right after the main view, so they lie over it but under
		// the panel.
		if (child == getChildAt(0)) {
			int top = getChildAt(1).getTop();
			if (offset > 0) {
				// Scales only the alpha byte of fadeColor by offset and keeps its RGB, e.g. the
				// default alpha 0x99 (153) at offset 0.5 becomes 76.
				fadePaint.setColor((int) ((fadeColor >>> 24) * offset) << 24 | fadeColor & 0xFFFFFF);
				// Covers only the area above the panel's top edge.
				canvas.drawRect(0, 0, getWidth(), top, fadePaint);
			}
			shadow.setBounds(0, top - shadowHeight, getWidth(), top);
			shadow.draw(canvas);
		}
		return result;
	}
}
