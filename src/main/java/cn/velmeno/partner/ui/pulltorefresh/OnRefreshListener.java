/*
 * Called once per released pull; finish with onRefreshComplete to close the header.
 */
package cn.velmeno.partner.ui.pulltorefresh;

import android.view.View;

public interface OnRefreshListener<V extends View> {
    void onRefresh(PullToRefreshBase<V> refreshView);
}
