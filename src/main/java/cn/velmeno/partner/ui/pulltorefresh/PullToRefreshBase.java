/*
 * Stacks a header above a FrameLayout holding the subclass's view and hides the header with a
 * negative top margin. A downward drag that starts with the content at its top takes over the
 * touch and shows the header by half the finger's travel. On release the header either snaps back
 * or stays pinned open while the refresh listener runs. It stays open, and new pulls are refused,
 * until onRefreshComplete.
 */
package cn.velmeno.partner.ui.pulltorefresh;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.velmeno.partner.R;

/** A view under a header that a pull from the top reveals; pulled past the header's height it refreshes. */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    private final View header;
    private final ImageView headerImage;
    private final ProgressBar headerProgress;
    private final TextView headerText;
    /**
     * Read from the header layout's own height, so that layout must give an exact size; wrap or
     * match values are negative.
     */
    private final int headerHeight;
    private final int touchSlop;
    /**
     * Subclasses add views here, such as an empty view, so they sit over the refreshable view.
     */
    final FrameLayout wrapper;
    private final T refreshableView;
    private PullToRefreshMode mode = PullToRefreshMode.PULL_FROM_START;
    private OnRefreshListener<T> refreshListener;
    private boolean refreshing, dragging;
    private float downY;
    /**
     * Pixels of header now shown, from 0 while hidden to past headerHeight when over-pulled.
     */
    private int offset;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = LayoutInflater.from(context).inflate(R.layout.pull_to_refresh_header_vertical, this, false);
        headerImage = (ImageView) header.findViewById(R.id.pull_to_refresh_image);
        headerProgress = (ProgressBar) header.findViewById(R.id.pull_to_refresh_progress);
        headerText = (TextView) header.findViewById(R.id.pull_to_refresh_text);
        headerHeight = header.getLayoutParams().height;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PullToRefresh);
        if (a.getInt(R.styleable.PullToRefresh_ptrMode, 1) == 0) mode = PullToRefreshMode.DISABLED;
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderBackground))
            header.setBackground(a.getDrawable(R.styleable.PullToRefresh_ptrHeaderBackground));
        if (a.hasValue(R.styleable.PullToRefresh_ptrHeaderTextColor))
            headerText.setTextColor(a.getColorStateList(R.styleable.PullToRefresh_ptrHeaderTextColor));
        if (a.hasValue(R.styleable.PullToRefresh_ptrDrawable))
            headerImage.setImageDrawable(a.getDrawable(R.styleable.PullToRefresh_ptrDrawable));
        a.recycle();
        addView(header);
        wrapper = new FrameLayout(context);
        // Called inside this constructor, before any subclass field is assigned, so an
        // implementation may use only its arguments.
        refreshableView = createRefreshableView(context, attrs);
        wrapper.addView(refreshableView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(wrapper, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOffset(0);
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** True when the view shows its first row, so a pull down means refresh rather than scroll. */
    protected abstract boolean isReadyForPull();

    public final T getRefreshableView() {
        return refreshableView;
    }

    public void setMode(PullToRefreshMode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        refreshListener = listener;
    }

    public void onRefreshComplete() {
        refreshing = false;
        headerText.setText(R.string.pull_to_refresh_pull_label);
        headerProgress.setVisibility(GONE);
        headerImage.setVisibility(VISIBLE);
        setOffset(0);
    }

    private boolean canPull() {
        // setMode(DISABLED) stops new pulls but does not end a refresh already running.
        return mode != PullToRefreshMode.DISABLED && !refreshing && isReadyForPull();
    }

    private void setOffset(int px) {
        offset = px;
        ((LayoutParams) header.getLayoutParams()).topMargin = px - headerHeight;
        header.requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            // DOWN is never intercepted, so the child gets the start of every gesture and scrolls
            // normally until a pull is recognised.
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE && ev.getY() - downY > touchSlop && canPull()) {
            dragging = true;
        }
        // Once this returns true, the rest of the gesture comes to onTouchEvent and the child
        // receives a cancel.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Reached when no child took the DOWN; claiming it only when a pull is possible
                // lets the following moves arrive here.
                return canPull();
            case MotionEvent.ACTION_MOVE:
                if (!dragging && ev.getY() - downY > touchSlop && canPull()) dragging = true;
                if (dragging) {
                    // With a 60 px header, 150 px of travel gives 75 and the release label, and
                    // 100 px gives 50 and the pull label.
                    setOffset((int) Math.max(0, (ev.getY() - downY) / 2));
                    headerText.setText(offset >= headerHeight
                            ? R.string.pull_to_refresh_release_label : R.string.pull_to_refresh_pull_label);
                }
                return dragging;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (offset >= headerHeight) {
                    refreshing = true;
                    setOffset(headerHeight);
                    headerText.setText(R.string.pull_to_refresh_refreshing_label);
                    headerImage.setVisibility(GONE);
                    headerProgress.setVisibility(VISIBLE);
                    if (refreshListener != null) refreshListener.onRefresh(this);
                } else {
                    setOffset(0);
                }
                return true;
        }
        return false;
    }
}
