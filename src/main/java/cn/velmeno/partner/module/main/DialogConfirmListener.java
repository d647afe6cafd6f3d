/*
 * When the jump dialog is confirmed, dismisses it and moves MainActivity to the orders page. It
 * then sends what=4 to jumpHandler and what=1 to bidHandler when each is set, the same steps as
 * the EventJump 2003 branch.
 */
package cn.velmeno.partner.module.main;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Message;

import cn.velmeno.partner.R;
import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * @ClassName: DialogConfirmListener
 * @Description: 确定弹窗
 */
class DialogConfirmListener implements DialogClickCallback {
    private final MainActivity activity;

    DialogConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();

        // 跳转到我的订单
        activity.currentTab = 2;
        // The pager item and tab arrays are 0-based while currentTab is 1-based, so the orders
        // page is item 1 but tab 2.
        activity.viewPager.setCurrentItem(1);
        activity.resetTabs();
        activity.tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
        activity.tabLabels[1].setTextColor(Color.parseColor("#FF8000"));

        if (null != activity.jumpHandler) {
            Message msg = new Message();
            msg.what = 4;
            activity.jumpHandler.sendMessage(msg);
        }

        // 发送查询事件
        if (null != activity.bidHandler) {
            Message msg = new Message();
            msg.what = 1;
            activity.bidHandler.sendMessage(msg);
        }
    }
}
