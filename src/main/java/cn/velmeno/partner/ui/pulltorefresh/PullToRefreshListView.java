/*
 * Places a ListView in the base and adds an empty, unselectable header and a footer holder while
 * it is built. Scroll callbacks note whether the end is in view and call the last-item listener
 * when scrolling stops there. The footer's text and spinner follow the paging calls, and only the
 * failed state makes a footer click retry.
 */
package cn.velmeno.partner.ui.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.R;

/**
 * A pull-to-refresh ListView (rows start at position 1, under a header row) with a footer that
 * tells the paging state: loading, failed (a click retries), no data, no more data; the last-item
 * listener is told when the list stops at its end.
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> implements AbsListView.OnScrollListener {
    private final View footer;
    private final TextView footerText;
    private OnLastItemVisibleListener lastItemListener;
    private boolean lastItemVisible, failed;

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The list owns the holder, so the footer inside it can go GONE and come back without
        // changing the list's footer row.
        FrameLayout holder = new FrameLayout(context);
        footer = LayoutInflater.from(context).inflate(R.layout.refresh_footer, holder, false);
        footerText = (TextView) footer.findViewById(R.id.pull_to_refresh_text);
        holder.addView(footer);
        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (failed && lastItemListener != null) lastItemListener.onLastItemVisible();
            }
        });
        // Added in the constructor, so both exist before any adapter is set.
        getRefreshableView().addHeaderView(new View(context), null, false);
        getRefreshableView().addFooterView(holder, null, false);
        getRefreshableView().setOnScrollListener(this);
        reset();
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // Passing attrs applies the XML's list attributes to the inner list.
        ListView list = new ListView(context, attrs);
        list.setId(android.R.id.list);
        return list;
    }

    @Override
    protected boolean isReadyForPull() {
        ListView list = getRefreshableView();
        return list.getChildCount() == 0
                || list.getFirstVisiblePosition() == 0 && list.getChildAt(0).getTop() >= list.getPaddingTop();
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }

    /** Shows the view while the list has no rows; a view without a parent goes over the list. */
    public void setEmptyView(View emptyView) {
        if (emptyView.getParent() == null) wrapper.addView(emptyView);
        getRefreshableView().setEmptyView(emptyView);
    }

    public void setOnLastItemVisibleListener(OnLastItemVisibleListener listener) {
        lastItemListener = listener;
    }

    /** A load-more listener is told when the last-item listener would be. */
    public void setOnLastItemVisibleListener(final OnLoadMoreListener listener) {
        // Replaces any earlier listener; only one of the two kinds is held at a time.
        lastItemListener = new OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                listener.onLoadMore();
            }
        };
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes header and footer, so seeing the last row is enough. With 22
        // items (header, 20 rows, footer), first 12 and 9 visible gives 21 >= 21.
        lastItemVisible = totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount - 1;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires on every stop at the end, not just the first, so the listener must ignore calls
        // while a page is loading.
        if (scrollState == SCROLL_STATE_IDLE && lastItemVisible && lastItemListener != null) {
            lastItemListener.onLastItemVisible();
        }
    }

    private void footer(int text, boolean loading) {
        // Only the network-error text arms the footer click; every other state call disarms it.
        failed = text == R.string.pull_to_refresh_net_error_label;
        // Text 0 hides the footer; the old text stays but is not seen.
        footer.setVisibility(text == 0 ? GONE : VISIBLE);
        footer.findViewById(R.id.pull_to_refresh_progress).setVisibility(loading ? VISIBLE : GONE);
        if (text != 0) footerText.setText(text);
    }

    /** A page is being requested. */
    public void startLoading() { footer(R.string.pull_to_refresh_refreshing_label, true); }

    /**
     * Shows the error text without a spinner; a footer click then retries through the last-item
     * listener.
     */
    public void showLoadFailed() { footer(R.string.pull_to_refresh_net_error_label, false); }

    /** The first page came back empty. */
    public void showEmpty() { footer(R.string.pull_to_refresh_no_data_label, false); }

    /** A later page came back short: paging has ended. */
    public void showNoMoreData() { footer(R.string.pull_to_refresh_no_more_data_label, false); }

    /** The first page held every row: nothing to page. */
    public void showLoadComplete() { footer(0, false); }

    /**
     * Hides the footer and disarms the retry, as at construction.
     */
    public void reset() { footer(0, false); }
}
