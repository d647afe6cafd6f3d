/*
 * Binds each invalid order row of the InvalidFragment list into its item layout. The status icon
 * and label come from broker_failed_order_status or from order_status, depending on order_owner.
 * It then fills in the order number, goods, weight, volume, addresses and creation time. When the
 * republish button shows, it is wired to an InvalidRepublishListener that carries the row.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;
import android.graphics.Color;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.Invalid;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.widget.FButton;

import java.util.List;

class InvalidOrderAdapter extends QuickAdapter<Invalid.Data.Data2> {

    /**
     * Owning fragment, read by InvalidRepublishListener to open the republish dialog.
     */
    final InvalidFragment fragment;

    InvalidOrderAdapter(InvalidFragment fragment, Context context, int layoutResId, List<Invalid.Data.Data2> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Invalid.Data.Data2 data) {
        // order_owner "1" always hides the republish button. Other owners show it only for
        // order_status "1.0", which gives it a label, a colour and a click listener.
        if ("1".equals(data.order_owner)) {
            helper.setVisible(R.id.order_base_republish, false);
            // Only the values "2" and "3" set the icon and label on this branch. Both use the
            // success icon and grey text.
            if ("2".equals(data.broker_failed_order_status)) {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_success_ic);
                helper.setText(R.id.order_status, "竞价失败").setTextColor(R.id.order_status, Color.parseColor("#666666"));
            } else if ("3".equals(data.broker_failed_order_status)) {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_success_ic);
                helper.setText(R.id.order_status, "货主撤销");
                helper.setTextColor(R.id.order_status, Color.parseColor("#666666"));
            }
        } else {
            // Visibility is written on every bind, as true or false. A recycled view never keeps a
            // button shown for another row.
            helper.setVisible(R.id.order_base_republish, "1.0".equals(data.order_status));
            if ("1.0".equals(data.order_status)) {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_fail_ic);
                helper.setText(R.id.order_status, "已撤销").setTextColor(R.id.order_status, Color.parseColor("#666666"));
                // 修改发布
                FButton button = (FButton) helper.getView(R.id.order_base_republish);
                // The button colour and label are set per bind because the same view may have
                // shown another row earlier.
                button.setButtonColor(Color.parseColor("#4c74d1"));
                helper.setText(R.id.order_base_republish, "修改发布");
                // A new listener per bind ties the button to this row's order_sn. A reused view
                // then republishes the order it now shows.
                button.setOnClickListener(new InvalidRepublishListener(InvalidOrderAdapter.this, data));
            }
        }
        // 运单号
        helper.setText(R.id.order_no, "运单号 " + data.order_sn);
        // 货名
        helper.setText(R.id.order_goods_name, data.goods_name).setText(R.id.order_weight,
                data.weight + "吨").setText(R.id.order_volume, data.volume + "方");
        // 装卸地
        helper.setText(R.id.order_load_address, data.consignor_address).setText(R
                .id.order_unload_address, data.consignee_address);
        // 时间
        helper.setText(R.id.order_publish_time, data.create_time == null ? TimeUtils.formatTimestamp("0") :
                TimeUtils.formatTimestamp(data.create_time));
    }

}
