/*
 * On a pull-down refresh, resets the fragment's paging and reloads the driver list with its start
 * and end province ids and carType. Unlike the click handlers, it does not show the loading
 * layout.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class PublishPullRefreshListener implements OnRefreshListener<ListView> {

    final PublishRecommendedDriverFragment fragment;
    PublishPullRefreshListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        fragment.resetPaging();
        fragment.loadDriverList(fragment.startProvinceId, fragment.endProvinceId, fragment.carType);
    }
}
