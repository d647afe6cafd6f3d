/*
 * Appends four state views after the children inflated from XML and shows one group at a time by
 * visibility. Child index alone tells content from state, since the states always follow the
 * content.
 */
package cn.velmeno.partner.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;

/**
 * Shows one of loading, error, no-network (retry), empty or the content (the children from the layout).
 * A click on the layout or on a state's retry button goes to the listener set with setOnClickListener.
 */
public class LoadingLayout extends FrameLayout implements View.OnClickListener {
    private final View loadingView, errorView, retryView, emptyView;
    /**
     * Number of XML children that form the content. It is -1 until addStates runs, which also
     * stops the states from being added twice.
     */
    private int contentCount = -1;

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadingLayout);
        loadingView = inflate(a, R.styleable.LoadingLayout_loadingView, R.layout.loading_view);
        errorView = inflate(a, R.styleable.LoadingLayout_errorView, R.layout.error_view);
        retryView = inflate(a, R.styleable.LoadingLayout_retryView, R.layout.error_view);
        emptyView = inflate(a, R.styleable.LoadingLayout_emptyView, R.layout.empty_view);
        if (!a.hasValue(R.styleable.LoadingLayout_retryView)) {
            ((ImageView) retryView.findViewById(R.id.iv_error)).setImageResource(R.drawable.ic_no_network);
            ((TextView) retryView.findViewById(R.id.tv_error_message)).setText(R.string.widget_no_network);
        }
        a.recycle();
    }

    private View inflate(TypedArray a, int index, int layout) {
        // A missing attribute falls back to the default layout. Inflating against this layout
        // without attaching gives the view FrameLayout parameters from its XML.
        View v = LayoutInflater.from(getContext()).inflate(a.getResourceId(index, layout), this, false);
        // The id follows the default layout, not the one inflated. A custom empty view must use
        // btn_empty_retry and any other custom state btn_error_retry, or no click is forwarded.
        View retry = v.findViewById(layout == R.layout.empty_view ? R.id.btn_empty_retry : R.id.btn_error_retry);
        if (retry != null) {
            retry.setOnClickListener(this);
        }
        return v;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addStates();
    }

    private void addStates() {
        if (contentCount >= 0) {
            return;
        }
        contentCount = getChildCount();
        for (View v : new View[]{loadingView, errorView, retryView, emptyView}) {
            addView(v);
        }
        showContent();
    }

    @Override
    public void onClick(View v) {
        performClick();
    }

    public void showLoading() { show(loadingView); }

    public void showError() { show(errorView); }

    public void showRetry() { show(retryView); }

    public void showEmpty() { show(emptyView); }

    public void showContent() { show(null); }

    private void show(View state) {
        // Makes sure the states exist even if a show method runs before onFinishInflate.
        addStates();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // With 2 XML children, content is indices 0 and 1 and the states are 2 to 5, so
            // showEmpty hides all but index 5.
            boolean on = state == null ? i < contentCount : child == state;
            child.setVisibility(on ? VISIBLE : GONE);
        }
        // With no XML children, content would show nothing, so the layout itself is hidden.
        setVisibility(state == null && contentCount == 0 ? GONE : VISIBLE);
    }
}
