/*
 * Binds each goods type row's text to the item's desc and gives the row a
 * GoodsTypeItemClickListener. That listener holds this adapter and the row's item, and reaches
 * SelectGoodsTypeActivity through the adapter's activity field.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.GoodsType;

import java.util.List;

/**
 * 货物类型列表
 *
 */
class GoodsTypeAdapter extends QuickAdapter<GoodsType.Data> {
    /**
     * Package-visible so item click listeners can reach the screen through the adapter.
     */
    final SelectGoodsTypeActivity activity;

    GoodsTypeAdapter(SelectGoodsTypeActivity activity, Context context, int layoutResId, List<GoodsType.Data> data) {
        super(context, layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, GoodsType.Data item) {
        bindGoodsType(helper, item);
    }

    /**
     * 绑定货物类型
     */
    protected void bindGoodsType(BaseAdapterHelper helper, final GoodsType.Data item) {
        helper.setText(R.id.tvGoodsType, item.desc);

        // A new listener is made on every bind, so a recycled row's click always carries the item
        // it currently shows.
        helper.setOnClickListener(R.id.tvGoodsType, new GoodsTypeItemClickListener(this,item));
    }
}
