/*
 * Binds each arrival order row of the DoneFragment list into its item layout. convert reads two
 * string fields, order_owner and is_assessed, to pick the status icon, the label text and colour,
 * and whether the action button shows. It then fills in the order number, goods, weight, volume,
 * both addresses and the creation time. The button is visible only when order_owner is "2" and
 * is_assessed is "1". In that case it is wired to an ArrivalEvaluateListener that carries the row.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;
import android.graphics.Color;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.Arrival;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.widget.FButton;

import java.util.List;

class ArrivalOrderAdapter extends QuickAdapter<Arrival.Data.Data2> {

    /**
     * Owning fragment. ArrivalEvaluateListener reads it for the context and calls it to start the
     * evaluate activity.
     */
    final DoneFragment fragment;

    ArrivalOrderAdapter(DoneFragment fragment, Context context, int layoutResId, List<Arrival.Data.Data2> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Arrival.Data.Data2 data) {
        // These checks compare strings with the constant on the left. A null or unexpected value
        // therefore falls to the else branch with no exception. For example, order_owner "1" gets
        // the success icon and never shows the button.
        if ("2".equals(data.order_owner)) {
            if ("1".equals(data.is_assessed)) {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_fail_ic);
                helper.setVisible(R.id.order_base_republish, true);
                helper.setText(R.id.order_status, "未评价").setTextColor(R.id.order_status, Color
                        .parseColor("#FF8000"));
                // 去评价
                FButton button = (FButton) helper.getView(R.id.order_base_republish);
                // The colour is set on every bind, so the shared button view always shows this
                // orange, whatever it showed before.
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_base_republish, "去评价");
                // A fresh listener is attached on each bind. A recycled row view therefore opens
                // the order it now displays, not an earlier one.
                button.setOnClickListener(new ArrivalEvaluateListener(ArrivalOrderAdapter.this, data));
            } else {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_fail_ic);
                helper.setText(R.id.order_status, "已评价").setTextColor(R.id.order_status, Color
                        .parseColor("#666666"));
                // The button is hidden on purpose here because row views are reused. A view that
                // once showed the button would otherwise keep it.
                helper.setVisible(R.id.order_base_republish, false);
            }
        } else {
            // Owners other than "2" keep the same grey label and success icon for both values of
            // is_assessed. Only the label text differs.
            if ("1".equals(data.is_assessed)) {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_success_ic);
                helper.setText(R.id.order_status, "未评价").setTextColor(R.id.order_status, Color
                        .parseColor("#666666"));
                helper.setVisible(R.id.order_base_republish, false);
            } else {
                helper.setImageResource(R.id.order_status_icon, R.drawable.order_success_ic);
                helper.setText(R.id.order_status, "已评价").setTextColor(R.id.order_status, Color
                        .parseColor("#666666"));
                helper.setVisible(R.id.order_base_republish, false);
            }
        }
        // 运单号
        helper.setText(R.id.order_no, "运单号 " + data.order_sn);
        // 货名
        helper.setText(R.id.order_goods_name, data.goods_name)
                .setText(R.id.order_weight,
                        data.weight + "吨").setText(R.id.order_volume, data.volume + "方");
        // 装卸地
        helper.setText(R.id.order_load_address, data.consignor_address).setText(R.id
                .order_unload_address, data.consignee_address);
        // 时间
        helper.setText(R.id.order_publish_time, data.create_time == null ? TimeUtils.formatTimestamp("0") :
                TimeUtils.formatTimestamp(data.create_time));
    }

}
