/*
 * Pull-to-refresh listener for a SelfCarriageFragment. It resets paging and requests the stored
 * year and month again with the same "2" argument, without switching the loading layout, unlike
 * the reload and retry listeners.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.widget.ListView;

import cn.velmeno.partner.ui.pulltorefresh.OnRefreshListener;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshBase;

class SelfCarriageRefreshListener implements OnRefreshListener<ListView> {
        
        final SelfCarriageFragment fragment;
        
        SelfCarriageRefreshListener(SelfCarriageFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void onRefresh(PullToRefreshBase<ListView> refreshView) {
            fragment.resetPaging();
            fragment.requestData(fragment.year, fragment.month, "2");
        }
    }
