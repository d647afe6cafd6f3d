/*
 * Click handler for the action button of an owner order with status 7.0. It opens
 * FollowingActivity for the captured order and passes that order's order_sn under the "order_sn"
 * extra.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.InException;
import cn.velmeno.partner.module.myorders.module.done.FollowingActivity;

class OwnerOrder70Listener implements View.OnClickListener {

    final ExceptionOrderAdapter adapter;
    private final InException.Data.Data2 data;

    OwnerOrder70Listener(ExceptionOrderAdapter adapter, InException.Data.Data2 data2) {
        this.adapter = adapter;
        this.data = data2;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("order_sn", data.order_sn);
        // The fragment's context and startActivity are reached through the adapter's fragment
        // field.
        intent.setClass(adapter.fragment.context, FollowingActivity.class);
        adapter.fragment.startActivity(intent);
    }
}
