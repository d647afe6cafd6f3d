/*
 * Binds each in-progress order row in InProgressFragment's list. convert casts the item to
 * Done.Data.Data2, and bindOrder chooses a branch first by order_owner and then by the exact
 * order_status string. For order_owner, only "1" counts as an owned vehicle; anything else, null
 * included, counts as external. Each branch sets the status icon, the status text, and the
 * order_star button's colour, label and click listener. The order fields shared by all rows are
 * filled in last. Every listener receives this adapter and the item, and reaches the fragment's
 * context and startActivity through the fragment field.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Context;
import android.graphics.Color;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.Done;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.widget.FButton;

import java.util.List;

class InProgressAdapter extends QuickAdapter {
    /**
     * Read by every row listener to get the context and to start activities.
     */
    final InProgressFragment fragment;

    /**
     * data is the raw list handed to QuickAdapter, and every element must be a Done.Data.Data2.
     */
    InProgressAdapter(InProgressFragment fragment, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Any other element type throws a ClassCastException at this cast.
        bindOrder(helper, (Done.Data.Data2) item);
    }

    /**
     * 已接取运单视图
     */
    protected void bindOrder(BaseAdapterHelper helper, final Done.Data.Data2 item) {
        // Example: owner "1" with status "7.0" shows 在途 and an orange 进入监控 button wired to
        // OwnedInTransitFollowListener. Owner "2" with the same status gets
        // InTransitFollowListener instead.
        if ("1".equals(item.order_owner)) {
            // 自有车
            if ("4.0".equals(item.order_status)) {
                //等待装车
                helper.setImageResource(R.id.order_img, 2130837594);
                // Each visible case turns the button on explicitly, because the owned 8.5 case
                // hides it.
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "等待装车");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                // The colours follow the action: blue #4c74d1 for calling the driver, orange
                // #FF8000 for monitoring and acceptance.
                final FButton callButton = helper.getView(R.id.order_star);
                callButton.setButtonColor(Color.parseColor("#4c74d1"));
                helper.setText(R.id.order_star, "联系司机");
                // A new listener is created on every bind, so a click acts on the item bound to
                // this row most recently.
                callButton.setOnClickListener(new OwnedWaitLoadCallListener(this, item));
            } else if ("5.0".equals(item.order_status)) {
                //到达发货地
                helper.setImageResource(R.id.order_img, 2130837594);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "已到达发货地");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                final FButton callButton = helper.getView(R.id.order_star);
                callButton.setButtonColor(Color.parseColor("#4c74d1"));
                helper.setText(R.id.order_star, "联系司机");
                callButton.setOnClickListener(new OwnedArrivedCallListener(this, item));
            } else if ("6.0".equals(item.order_status)) {
                //装车完毕
                helper.setImageResource(R.id.order_img, 2130837594);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "装车完毕");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                // Statuses 6.0, 7.0, 7.5 and 8.0 all open FollowingActivity with only order_sn.
                // Each has its own listener class, but the classes behave the same.
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new OwnedUnloadedFollowListener(this, item));
            } else if ("7.0".equals(item.order_status)) {
                //在途
                helper.setImageResource(R.id.order_img, 2130837594);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "在途");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new OwnedInTransitFollowListener(this, item));
            } else if ("7.5".equals(item.order_status)) {
                //等待卸货
                helper.setImageResource(R.id.order_img, 2130837594);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "等待卸货");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new OwnedUnloadingFollowListener(this, item));
            } else if ("8.0".equals(item.order_status)) {
                //抵达卸货地
                helper.setImageResource(R.id.order_img, 2130837594);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "抵达收货地");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new OwnedArrivingFollowListener(this, item));
            } else if ("8.5".equals(item.order_status)) {
                //待验收
                helper.setImageResource(R.id.order_img, 2130837594);
                // Owned orders at 8.5 show only the status text: the button is hidden and no
                // listener is attached.
                helper.setVisible(R.id.order_star, false);
                helper.setText(R.id.order_text, "待验收");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
            }
        } else {
            // 外调车
            if ("4.0".equals(item.order_status)) {
                //等待装车
                helper.setImageResource(R.id.order_img, 2130837635);
                // External rows use a different icon resource from owned rows, with the same
                // status texts and button colours.
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "等待装车");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                final FButton callButton = helper.getView(R.id.order_star);
                callButton.setButtonColor(Color.parseColor("#4c74d1"));
                helper.setText(R.id.order_star, "联系司机");
                // The external and owned call listeners both dial driver_tel through PhoneDialer
                // and behave the same way.
                callButton.setOnClickListener(new WaitLoadCallListener(this, item));
            } else if ("5.0".equals(item.order_status)) {
                //到达发货地
                helper.setImageResource(R.id.order_img, 2130837635);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "已到达发货地");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                final FButton callButton = helper.getView(R.id.order_star);
                callButton.setButtonColor(Color.parseColor("#4c74d1"));
                helper.setText(R.id.order_star, "联系司机");
                callButton.setOnClickListener(new ArrivedCallListener(this, item));
            } else if ("6.0".equals(item.order_status)) {
                //装车完毕
                helper.setImageResource(R.id.order_img, 2130837635);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "装车完毕");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                // As in the owned case, the monitoring listeners differ only by class, not by what
                // they launch.
                followButton.setOnClickListener(new UnloadedFollowListener(this, item));
            } else if ("7.0".equals(item.order_status)) {
                //在途
                helper.setImageResource(R.id.order_img, 2130837635);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "在途");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new InTransitFollowListener(this, item));
            } else if ("7.5".equals(item.order_status)) {
                //等待卸货
                helper.setImageResource(R.id.order_img, 2130837635);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "等待卸货");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new UnloadingFollowListener(this, item));
            } else if ("8.0".equals(item.order_status)) {
                //抵达卸货地
                helper.setImageResource(R.id.order_img, 2130837635);
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "抵达收货地");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton followButton = helper.getView(R.id.order_star);
                followButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "进入监控");
                followButton.setOnClickListener(new ArrivingFollowListener(this, item));
            } else if ("8.5".equals(item.order_status)) {
                //待验收
                helper.setImageResource(R.id.order_img, 2130837635);
                // Unlike owned orders, external orders at 8.5 get an orange 去验收 button that opens
                // SelfToCheckActivity with the order's status fields.
                helper.setVisible(R.id.order_star, true);
                helper.setText(R.id.order_text, "待验收");
                helper.setTextColor(R.id.order_text, Color.parseColor("#666666"));
                FButton callButton = helper.getView(R.id.order_star);
                callButton.setButtonColor(Color.parseColor("#FF8000"));
                helper.setText(R.id.order_star, "去验收");
                callButton.setOnClickListener(new CheckAcceptListener(this, item));
            }
        }

        // These fields are set for every row, whatever its status. A status matching none of the
        // strings above, such as "4" or "4.00", leaves the icon, status text and button untouched.
        helper.setText(R.id.order_num, "运单号 " + item.order_sn);
        helper.setText(R.id.order_title, item.goods_name);
        // Weight and volume are shown as received, with 吨 and 方 appended, so "12.5" becomes 12.5吨.
        helper.setText(R.id.order_weight, item.weight + "吨");
        helper.setText(R.id.order_volume, item.volume + "方");
        helper.setText(R.id.order_from_loc, item.consignor_address);
        helper.setText(R.id.order_to_loc, item.consignee_address);
        // A missing create_time is formatted as the timestamp "0" instead of passing null to
        // TimeUtils.
        helper.setText(R.id.order_bid_time, item.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(item.create_time));
    }
}
