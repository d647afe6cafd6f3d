/*
 * Load-more listener for a SelfCarriageFragment that asks for more orders for the year and month
 * stored on the fragment, passing the same "2" argument as its other requests.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import cn.velmeno.partner.ui.pulltorefresh.OnLoadMoreListener;

class SelfCarriageLoadMoreListener implements OnLoadMoreListener {
        
        final SelfCarriageFragment fragment;
        
        SelfCarriageLoadMoreListener(SelfCarriageFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore() {
            fragment.loadMoreData(fragment.year, fragment.month, "2");
        }
    }
