/*
 * Handler that switches MyOrdersFragment's tab from a message. The what codes 1, 2 and 4 are
 * passed unchanged to switchTab. Any other code, including 3, does nothing.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.os.Handler;
import android.os.Message;

class MyOrdersHandler extends Handler {

    final MyOrdersFragment fragment;

    MyOrdersHandler(MyOrdersFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.switchTab(1);
                break;
            case 2:
                fragment.switchTab(2);
                break;
            case 4:
                fragment.switchTab(4);
                break;
            default:
        }
    }

}
