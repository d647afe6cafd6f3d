package cn.velmeno.partner.ui.pulltorefresh;

/** Loads the next page when the list's last item comes into view. */
public interface OnLoadMoreListener extends OnLastItemVisibleListener {
    void onLoadMore();

    @Override
    default void onLastItemVisible() {
        onLoadMore();
    }
}
