/*
 * Binds each truck length row's text to the item's desc, writing into the same tvGoodsType view id
 * the goods type rows use. It also attaches a TruckLengthItemClickListener, which reaches
 * SelectTruckLengthActivity through this adapter.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.TruckLength;

import java.util.List;

/**
 * 车辆长度列表
 *
 */
class TruckLengthAdapter extends QuickAdapter<TruckLength.Data> {
    /**
     * Package-visible so item click listeners can reach the screen through the adapter.
     */
    final SelectTruckLengthActivity activity;

    TruckLengthAdapter(SelectTruckLengthActivity activity, Context context, int layoutResId, List<TruckLength.Data> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, TruckLength.Data item) {
        bindTruckLength(helper, item);
    }

    /**
     * 绑定车辆长度
     */
    protected void bindTruckLength(BaseAdapterHelper helper, final TruckLength.Data item) {
        helper.setText(R.id.tvGoodsType, item.desc);

        // A new listener per bind keeps a recycled row's click tied to the item it currently
        // shows.
        helper.setOnClickListener(R.id.tvGoodsType, new TruckLengthItemClickListener(this,item));
    }
}
