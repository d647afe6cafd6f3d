/*
 * Binds each FindTruck.Data.Data2 order in FindTruckFragment's list to a row, choosing the status
 * image, status text, text colour and action button from string status fields. Self-issued orders,
 * where order_owner is "1", branch on the delivery date, then on order_status "3.0", then on the
 * assign status. Other orders take the consigned path only when order_status is "2.0". Each action
 * button gets a new listener that holds this adapter and the item, and reaches the fragment
 * through the fragment field. The order number, goods, weight, volume, addresses and publish time
 * are filled in for every item after the status branches.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.FindTruck;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.widget.FButton;

import java.util.List;

class FindTruckOrderAdapter extends QuickAdapter<FindTruck.Data.Data2> {


    /**
     * Owning fragment; the click listeners use its context, startActivity and showDropDialog.
     */
    final FindTruckFragment fragment;

    FindTruckOrderAdapter(FindTruckFragment fragment, Context context, int layoutResId, List<FindTruck.Data.Data2> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, FindTruck.Data.Data2 item) {
        // Binding is delegated to bindOrderItem, which is protected, so a subclass can replace it.
        bindOrderItem(helper, item);
    }

    protected void bindOrderItem(BaseAdapterHelper helper, FindTruck.Data.Data2 item) {
        // Any order_owner other than "1", including null, goes to the consigned branch; calling
        // equals on the literal avoids a null dereference.
        if ("1".equals(item.order_owner)) {
            //自发单
            if (TimeUtils.isBeforeNow(item.goods_delivery_date)) {
                //装车日期是否在当前日期之前
                helper.setText(R.id.order_status_text, "已过装车日期");
                helper.setTextColor(R.id.order_status_text, Color.parseColor("#666666"));
                helper.setVisible(R.id.order_operation, false);
            } else {
                // Only the exact text "3.0" matches. A value such as "3" falls through, and the
                // status area keeps the cleared state set here.
                helper.setImageResource(R.id.order_image, R.mipmap.finder_nine);
                helper.setText(R.id.order_status_text, "");
                helper.setTextColor(R.id.order_status_text, Color.parseColor("#666666"));
                helper.setVisible(R.id.order_operation, false);
                helper.setOnClickListener(R.id.order_operation, null);
                // Assign status values other than "1", "2" and "3" keep the cleared state set
                // above.
                if ("3.0".equals(item.order_status)) {
                    if ("1".equals(item.order_assign_status)) {
                        //待指派
                        helper.setImageResource(R.id.order_image, R.mipmap.finder_nine);
                        helper.setText(R.id.order_status_text, "待指派");
                        helper.setTextColor(R.id.order_status_text, Color.parseColor("#FF8000"));
                        helper.setVisible(R.id.order_operation, true);
                        // The operation view is an FButton; its colour is set on the view itself,
                        // while its text goes through the helper.
                        FButton fButton = helper.getView(R.id.order_operation);
                        fButton.setButtonColor(Color.parseColor("#4c74d1"));
                        helper.setText(R.id.order_operation, "指派司机");
                        // Setting a new listener on each bind replaces the one left on a reused
                        // row by an earlier item.
                        fButton.setOnClickListener(new AssignDriverClickListener(this, item));
                    } else if ("2".equals(item.order_assign_status)) {
                        //已指派
                        helper.setImageResource(R.id.order_image, R.mipmap.finder_nine);
                        helper.setVisible(R.id.order_operation, false);
                        helper.setText(R.id.order_status_text, "等待确认");
                        helper.setTextColor(R.id.order_status_text, Color.parseColor("#666666"));
                    } else if ("3".equals(item.order_assign_status)) {
                        //司机拒绝
                        helper.setImageResource(R.id.order_image, R.mipmap.finder_nine);
                        helper.setText(R.id.order_status_text, "司机拒绝");
                        helper.setTextColor(R.id.order_status_text, Color.parseColor("#FF8000"));
                        helper.setVisible(R.id.order_operation, true);
                        FButton fButton = helper.getView(R.id.order_operation);
                        fButton.setButtonColor(Color.parseColor("#FF8000"));
                        helper.setText(R.id.order_operation, "重新指派");
                        // Rejected self-issued orders reopen driver assignment with the same
                        // extras as a first assignment.
                        fButton.setOnClickListener(new ReassignDriverClickListener(this, item));
                    }
                }
            }
        } else {
            //托单
            if ("2.0".equals(item.order_status)) {
                // The consigned image is set before the date check, so expired consigned orders
                // also show it.
                helper.setImageResource(R.id.order_image, R.mipmap.finder_eight);
                if (TimeUtils.isBeforeNow(item.goods_delivery_date)) {
                    //装车日期是否在当前日期之前
                    helper.setText(R.id.order_status_text, "已过装车日期");
                    helper.setTextColor(R.id.order_status_text, Color.parseColor("#666666"));
                    helper.setVisible(R.id.order_operation, false);
                } else {
                    if ("1".equals(item.order_assign_status)) {
                        // Quote status values other than "1" and "2" set neither the status text
                        // nor the button.
                        if ("2".equals(item.order_quote_status)) {
                            //1.暂无报价 2. xx个报价(数字橙色)
                            String text = "共" + item.driver_quote_sum + "个报价";
                            // length is the number of digits in driver_quote_sum. Example: a sum
                            // of 12 gives "共12个报价" and a length of 2, so the orange span covers
                            // indices 1 to 3, the digits just after "共".
                            int length = new StringBuilder().append(item.driver_quote_sum).toString().length();
                            SpannableString spannableString = new SpannableString(text);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8000")),
                                    1, length + 1,
                                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                            helper.setText(R.id.order_status_text, spannableString);
                            helper.setVisible(R.id.order_operation, true);
                            FButton fButton = helper.getView(R.id.order_operation);
                            fButton.setButtonColor(Color.parseColor("#FF8000"));
                            helper.setText(R.id.order_operation, "查看报价");
                            fButton.setOnClickListener(new ViewQuotesClickListener(this, item));
                        } else if ("1".equals(item.order_quote_status)) {
                            //暂无报价-->指派按钮
                            helper.setVisible(R.id.order_operation, true);
                            helper.setText(R.id.order_status_text, "暂无报价");

                            helper.setTextColor(R.id.order_status_text, Color.parseColor("#666666"));
                            FButton fButton = helper.getView(R.id.order_operation);
                            fButton.setButtonColor(Color.parseColor("#4c74d1"));
                            helper.setText(R.id.order_operation, "指派司机");
                            // Of the three driver-assignment buttons in this adapter, this path
                            // alone attaches ChooseDriverClickListener, which also sends a source
                            // value.
                            fButton.setOnClickListener(new ChooseDriverClickListener(this, item));
                        }
                    } else if ("2".equals(item.order_assign_status)) {
                        helper.setImageResource(R.id.order_image, R.mipmap.finder_eight);
                        helper.setVisible(R.id.order_operation, false);
                        helper.setText(R.id.order_status_text, "等待确认");
                        helper.setTextColor(R.id.order_status_text, Color.parseColor("#666666"));
                    } else if ("3".equals(item.order_assign_status)) {
                        //司机已拒绝
                        helper.setVisible(R.id.order_operation, true);
                        helper.setText(R.id.order_status_text, "司机拒绝");
                        helper.setTextColor(R.id.order_status_text, Color.parseColor("#FF8000"));
                        FButton fButton = helper.getView(R.id.order_operation);
                        fButton.setButtonColor(Color.parseColor("#FF8000"));
                        helper.setText(R.id.order_operation, "丢到广场");
                        // Rejected consigned orders offer dropping to the square instead of
                        // reassignment; the fragment shows the dialog.
                        fButton.setOnClickListener(new ThrowToSquareClickListener(this, item));
                    }
                }
            }
        }
        helper.setText(R.id.order_sn, "运单号 " + item.order_sn);
        helper.setText(R.id.goods_type, item.goods_name);
        helper.setText(R.id.goods_weight, item.weight + "吨");
        helper.setText(R.id.goods_volume, item.volume + "方");
        helper.setText(R.id.start_address, item.consignor_address);
        helper.setText(R.id.end_address, item.consignee_address);
        // A null create_time is formatted as the timestamp "0" instead of being passed on.
        helper.setText(R.id.order_publish_date, item.create_time == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(item.create_time));
    }

}
