/*
 * PullToRefreshListView calls it when scrolling stops at the end, and on a footer retry.
 */
package cn.velmeno.partner.ui.pulltorefresh;

public interface OnLastItemVisibleListener {
    void onLastItemVisible();
}
