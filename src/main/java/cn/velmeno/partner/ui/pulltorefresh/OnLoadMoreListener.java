/*
 * PullToRefreshListView's overload adapts it to OnLastItemVisibleListener.
 */
package cn.velmeno.partner.ui.pulltorefresh;

/** Loads the next page when the list's last item comes into view. */
public interface OnLoadMoreListener {
    void onLoadMore();
}
