/*
 * Starts the driver list for an order delivered in a message with what equal to 1. It copies the
 * order's id, orderSn and from values into the fragment, then shows the loading layout and calls
 * loadDriverList with orderSn.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.OrderObject;

class RecommendedOrderHandler extends Handler {

    final RecommendedDriverFragment fragment;
    RecommendedOrderHandler(RecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                OrderObject obj = (OrderObject) msg.obj;
                fragment.orderId = obj.getOrderId();
                fragment.orderSn = obj.getOrderSn();
                // count set here later decides which extra close event AssignDriverCallback2 posts
                // after a successful assignment.
                fragment.count = obj.getFrom();
                fragment.loadingLayout.showLoading();
                fragment.loadDriverList(fragment.orderSn);
                break;
        }
    }
}
