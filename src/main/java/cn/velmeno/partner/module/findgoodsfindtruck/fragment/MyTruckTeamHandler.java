/*
 * Handler for MyTruckTeamFragment. On message 0x0001 it takes an OrderObject from msg.obj, stores
 * its id, order number and source on the fragment, shows the loading view and loads drivers; it
 * ignores every other code.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.OrderObject;

class MyTruckTeamHandler extends Handler {

    final MyTruckTeamFragment fragment;

    MyTruckTeamHandler(MyTruckTeamFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x0001:
                //得到OrderId，刷新页面，加载司机列表
                OrderObject order = (OrderObject) msg.obj;
                fragment.orderId = order.getOrderId();
                fragment.orderSn = order.getOrderSn();
                // AssignDriverCallback reads offset later to choose which page-close event to
                // post.
                fragment.offset = order.getFrom();
                fragment.loadingLayout.showLoading();
                fragment.loadDrivers(fragment.orderSn);
                break;
            default:
                break;
        }
    }
}
