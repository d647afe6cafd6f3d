/*
 * Stand-in for the outside wheel widget's view (a shrunk copy no registry serves): a vertical wheel
 * of the adapter's items that scrolls and flings by touch, settles on an item and tells its
 * listeners when the current item changes.
 */
package external.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

public class WheelView extends View {
    private external.wheelview.a.b adapter;
    /**
     * Item views are built once per index and kept until setViewAdapter is called. The wheel's own
     * view recycles views that scroll away.
     */
    private final SparseArray<View> views = new SparseArray<View>();
    private final List<b> listeners = new ArrayList<b>();
    private int current, visible = 5, itemHeight;
    /** Scroll position in pixels (item i sits at i * itemHeight) while touched or settling. */
    private int pos;
    private boolean moving, touching, flung;
    private Drawable foreground;
    private GradientDrawable topShadow, bottomShadow;
    private final Scroller scroller;
    private final GestureDetector gestures;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                pos = Math.max(0, Math.min(maxPos(), pos + (int) dy));
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float vx, float vy) {
                scroller.fling(0, pos, 0, (int) -vy, 0, 0, 0, maxPos());
                scroller.setFinalY(nearest(scroller.getFinalY()) * itemHeight);
                flung = true;
                invalidate();
                return true;
            }
        });
    }

    public void setViewAdapter(external.wheelview.a.b adapter) {
        this.adapter = adapter;
        views.clear();
        itemHeight = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visible = count;
        requestLayout();
    }

    public void setWheelBackground(int resId) {
        setBackgroundResource(resId);
    }

    public void setWheelForeground(int resId) {
        foreground = getContext().getResources().getDrawable(resId);
        invalidate();
    }

    /** Shadow colours over the top and bottom items, from the edge inwards. */
    public void a(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public void a(b listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int index) {
        a(index, false);
    }

    /** Makes index current at once; animated, the wheel scrolls there from the old item. */
    public void a(int index, boolean animated) {
        // An out-of-range index is ignored. This stub has no cyclic mode, while the wheel's own
        // view wraps such an index when cyclic.
        if (index < 0 || index >= count() || index == current) {
            return;
        }
        if (animated && itemHeight > 0) {
            pos = moving ? pos : current * itemHeight;
            moving = true;
            scroller.startScroll(0, pos, 0, index * itemHeight - pos, 300);
        }
        // The current item and the listeners change at once, even when animated. The wheel's own
        // view changes them as the scroll passes each item.
        setItem(index);
    }

    private void setItem(int index) {
        int old = current;
        current = index;
        invalidate();
        for (b listener : old == index ? new ArrayList<b>() : new ArrayList<b>(listeners)) {
            listener.a(this, old, index);
        }
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int maxPos() {
        return Math.max(0, count() - 1) * itemHeight;
    }

    private int nearest(int p) {
        return itemHeight == 0 ? current : Math.max(0, Math.min(count() - 1, Math.round(p / (float) itemHeight)));
    }

    private View item(int index) {
        if (views.get(index) == null && index >= 0 && index < count()) {
            views.put(index, adapter.a(index, null, null));
        }
        return views.get(index);
    }

    private int itemHeight(int width) {
        if (itemHeight == 0 && count() > 0) {
            View view = item(0);
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(1, view.getMeasuredHeight());
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = MeasureSpec.getSize(widthSpec);
        setMeasuredDimension(width, resolveSize(itemHeight(width) * visible, heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (count() == 0) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            pos = moving ? pos : current * itemHeight;
            scroller.forceFinished(true);
            moving = touching = true;
            flung = false;
        }
        gestures.onTouchEvent(event);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            if (!flung) {
                scroller.startScroll(0, pos, 0, nearest(pos) * itemHeight - pos, 200);
            }
            invalidate();
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (!moving || touching) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            pos = scroller.getCurrY();
            postInvalidate();
        } else {
            moving = false;
            setItem(nearest(pos));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = getHeight(), itemH = itemHeight(width);
        if (count() == 0) {
            return;
        }
        int p = moving ? pos : current * itemH;
        int top = height / 2 - itemH / 2;
        for (int i = (p - top) / itemH - 1; i <= (p + height - top) / itemH + 1; i++) {
            View view = item(i);
            if (view == null) {
                continue;
            }
            view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemH, MeasureSpec.EXACTLY));
            view.layout(0, 0, width, itemH);
            canvas.save();
            canvas.translate(0, top + i * itemH - p);
            view.draw(canvas);
            canvas.restore();
        }
        if (foreground != null) {
            foreground.setBounds(0, top, width, top + itemH);
            foreground.draw(canvas);
        }
        if (topShadow != null) {
            topShadow.setBounds(0, 0, width, top);
            topShadow.draw(canvas);
            bottomShadow.setBounds(0, top + itemH, width, height);
            bottomShadow.draw(canvas);
        }
    }
}
