/*
 * Binds each exception order to a list row. Whether order_owner is "1" picks the red or blue icon,
 * and order_status picks the title, the action button's visibility and which click listener the
 * button gets. Status values are compared as exact strings, so "6" would not match "6.0". For 6.0,
 * 7.0, 7.5 and 8.0 the row gets exception_desc as its title and a visible button with the same
 * color and fixed label, and only the listener class differs. The common fields at the end are
 * bound for every row whatever its status.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;
import android.graphics.Color;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.InException;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.widget.FButton;

import java.util.List;

class ExceptionOrderAdapter extends QuickAdapter<InException.Data.Data2> {
    /**
     * Owning fragment; the owner listeners reach its context and startActivity through this field.
     */
    final InExceptionFragment fragment;

    ExceptionOrderAdapter(InExceptionFragment fragment, Context context, int resId, List<InException.Data.Data2> data) {
        super(context, resId, data);
        this.fragment = fragment;
    }

    /**
     * Delegates all binding to bindItem.
     */
    @Override
    protected void convert(BaseAdapterHelper helper, InException.Data.Data2 item) {
        bindItem(helper, item);

    }

    /**
     * Writes the row's icon, title, button and text fields from orders; any view not set for the
     * matched status keeps whatever it already showed.
     */
    protected void bindItem(BaseAdapterHelper helper, final InException.Data.Data2 orders) {

        final InException.Data.Data2 data2 = orders;
        // Only the exact string "1" selects the owner branch with red icons; null or any other
        // value falls to the else branch with blue icons.
        if ("1".equals(data2.order_owner)) {
            // Status 5.0 shows a fixed title instead of exception_desc and hides the button, so no
            // listener is attached for it.
            if ("5.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_red);
                helper.setText(R.id.tvOwnerExceptionTitle, "\u8d27\u7269\u8d70\u7a7a");
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                helper.setVisible(R.id.btBuStatusActing, false);
            } else if ("6.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_red);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                // The button view is cast to FButton so that setButtonColor can be called on it.
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                // A new listener capturing this row's data2 is set on each bind and replaces the
                // button's previous listener, so a tap opens this row's own order.
                button.setOnClickListener(new OwnerOrder60Listener(this, data2));
            } else if ("7.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_red);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                button.setOnClickListener(new OwnerOrder70Listener(this, data2));
            } else if ("7.5".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_red);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                button.setOnClickListener(new OwnerOrder75Listener(this, data2));
            } else if ("8.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_red);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                // The owner's 8.0 case uses FollowOrderClickListener1, while the owner's 6.0 to
                // 7.5 cases use the OwnerOrder listeners.
                button.setOnClickListener(new FollowOrderClickListener1(this, data2));
            }
        } else {
            // Non-owner branch mirrors the owner one with the blue icon, and uses
            // FollowOrderClickListener2 to 5 for 6.0, 7.0, 7.5 and 8.0.
            if ("5.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_blue);
                helper.setText(R.id.tvOwnerExceptionTitle, "\u8d27\u7269\u8d70\u7a7a");
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                helper.setVisible(R.id.btBuStatusActing, false);
            } else if ("6.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_blue);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                button.setOnClickListener(new FollowOrderClickListener2(this, data2));
            } else if ("7.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_blue);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                button.setOnClickListener(new FollowOrderClickListener3(this, data2));
            } else if ("7.5".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_blue);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                button.setOnClickListener(new FollowOrderClickListener4(this, data2));
            } else if ("8.0".equals(data2.order_status)) {
                helper.setImageResource(R.id.ivStatusIllus, R.drawable.ic_order_empty_blue);
                helper.setVisible(R.id.btBuStatusActing, true);
                helper.setText(R.id.tvOwnerExceptionTitle, data2.exception_desc);
                helper.setTextColor(R.id.tvOwnerExceptionTitle, Color.parseColor("#FF8000"));
                FButton button = (FButton) helper.getView(R.id.btBuStatusActing);
                button.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.btBuStatusActing, "\u8fdb\u5165\u76d1\u63a7");
                button.setOnClickListener(new FollowOrderClickListener5(this, data2));
            }
        }

        // Fields from here on are bound for every row; an order_status outside the listed values
        // reaches this point with only these fields set. A null order_sn becomes the text "null"
        // after the fixed prefix.
        helper.setText(R.id.tv_oder_num, "\u8fd0\u5355\u53f7" + " " + data2.order_sn);
        helper.setText(R.id.tv_goods_title, data2.goods_name);
        // A fixed suffix is appended to weight and volume; a null value shows as "null".
        helper.setText(R.id.tvGoodsWeightValue, data2.weight + "\u5428");
        helper.setText(R.id.tvGoodsVolumeValue, data2.volume + "\u65b9");
        helper.setText(R.id.tv_start_addr, data2.consignor_address);
        helper.setText(R.id.tv_end_addr, data2.consignee_address);
        // A null create_time is formatted as "0", so formatTimestamp never receives null here.
        helper.setText(R.id.tv_deal_time, data2.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(data2.create_time));//成交时间
    }
}
