/*
 * Click listener tied to a single exception-list order. Clicking builds an intent carrying
 * order_sn and starts FollowingActivity from the adapter's fragment, using that fragment's context
 * as the source.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.InException.Data.Data2;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

class FollowOrderClickListener3 implements View.OnClickListener {

	/**
	 * Order passed in by the adapter when binding the row; only its order_sn field is used.
	 */
	private final Data2 order;
	final ExceptionOrderAdapter outer;

	FollowOrderClickListener3(ExceptionOrderAdapter paramExceptionOrderAdapter,
			Data2 paramData2) {
		outer = paramExceptionOrderAdapter;
		order = paramData2;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.putExtra("order_sn", order.order_sn);
		intent.setClass(outer.fragment.context, FollowingActivity.class);
		outer.fragment.startActivity(intent);
	}

}
