/*
 * List adapter for search results that leaves row binding to the activity: every convert call
 * forwards the row helper and its order to activity.convertOrder. The order list goes straight to
 * the QuickAdapter constructor, so this class itself stores only the activity.
 */
package cn.velmeno.partner.module.myorders.activity;

import android.content.Context;

import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.SearchOrder;

import java.util.List;

class SearchOrderListAdapter extends QuickAdapter<SearchOrder.Data.Data2> {
    private final SearchOrderActivity activity;

    SearchOrderListAdapter(final SearchOrderActivity activity,
                                             final Context context,
                                             final int layoutResId,
                                             final List<SearchOrder.Data.Data2> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, SearchOrder.Data.Data2 item) {
        activity.convertOrder(helper, item);
    }
}
