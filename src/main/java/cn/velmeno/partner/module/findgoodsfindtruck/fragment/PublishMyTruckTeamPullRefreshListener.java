/*
 * Restarts the publish fleet list on pull-to-refresh. Paging is reset first, and drivers are then
 * requested again with the fragment's stored start, end and car-type filters.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class PublishMyTruckTeamPullRefreshListener implements OnRefreshListener<ListView> {

    final PublishMyTruckTeamFragment fragment;

    PublishMyTruckTeamPullRefreshListener(PublishMyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // No showLoading here. The pull indicator is cleared by onRefreshComplete in the load
        // callbacks.
        fragment.resetPaging();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
