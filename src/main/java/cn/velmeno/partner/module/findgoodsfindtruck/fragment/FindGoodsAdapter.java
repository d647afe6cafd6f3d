/*
 * Binds one goods record per list row for FindGoodsFragment, using the QuickAdapter row machinery.
 * QuickAdapter calls convert for each row, and convert hands off to bindGoods. bindGoods hides the
 * driver portrait and my-quoted-price sections, then fills the quote flag, waybill number, cargo
 * fields, both addresses and the release time from the record.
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
import cn.velmeno.partner.model.FindGoods;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class FindGoodsAdapter extends QuickAdapter<FindGoods.Data.Data2> {

	FindGoodsAdapter(final FindGoodsFragment fragment,
			Context context, int layoutResId,
			List<FindGoods.Data.Data2> data) {
		super(context, layoutResId, data);
		this.fragment = fragment;
	}

	final FindGoodsFragment fragment;

	@Override
	protected void convert(BaseAdapterHelper helper, FindGoods.Data.Data2 item) {
		bindGoods(helper, item);
	}

	/**
	 * Weight and volume get ton and cubic-metre suffixes appended. A null create_time is replaced
	 * by the string "0" before formatting.
	 */
	protected void bindGoods(BaseAdapterHelper helper, final FindGoods.Data.Data2 goods) {

		// 隐藏司机头像
		helper.setVisible(R.id.driver_portrait_layout, false);

		//		隐藏“我的报价”信息
		helper.setVisible(R.id.my_quoted_price_layout, false);
		// A goods_quote_status of 1 shows the unquoted label; any other value shows the quote text
		// built from goods_quote.
		if (1 == goods.goods_quote_status) {
			helper.setText(R.id.quote_status_flag, "未报价");
			helper.setTextColor(R.id.quote_status_flag, Color.parseColor("#FF8000"));
		} else {
			String quoteStatusflag = "我的报价 " + goods.goods_quote;
			SpannableString text = new SpannableString(quoteStatusflag);
			// Spans split at index 4, where the four-character label ends. For example,
			// goods_quote 3500 gives a 9-character string, colored over [0,4) and [4,9); the
			// second range uses the same color as the unquoted flag.
			text.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")),
					0, 4,
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			text.setSpan(new ForegroundColorSpan(Color.parseColor("#FF8000")),
					4, quoteStatusflag.length(),
					Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			helper.setText(R.id.quote_status_flag, text);
		}

		//		设置运单号
		helper.setText(R.id.waybill_number, "运单号 " + goods.order_sn);

		//		货物名称
		helper.setText(R.id.cargo_name, goods.goods_name);
		//		货物重量
		helper.setText(R.id.cargo_weight, goods.weight + "吨");
		//		货物体积
		helper.setText(R.id.capacity_size, goods.volume + "方");

		//		发货地
		helper.setText(R.id.delivery_place, goods.consignor_address);

		//		收货地
		helper.setText(R.id.recipients_place, goods.consignee_address);

		//		货源发布时间
		helper.setText(R.id.waybill_release_time,
				goods.create_time == null ? TimeUtils.formatTimestamp("0")
						: TimeUtils.formatTimestamp(goods.create_time));

	}
}
