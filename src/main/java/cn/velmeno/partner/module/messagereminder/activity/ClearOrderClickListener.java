/*
 * On click, shows a toast when the activity's order list is null or empty, and otherwise asks the
 * activity to show its clear confirmation.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.ui.ToastUtil;

class ClearOrderClickListener implements View.OnClickListener {
    final MessageOrderActivity activity;

    ClearOrderClickListener(MessageOrderActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onClick(View view) {
        // Null is tested first, so size() is never called on a list that has not been created.
        if (activity.orders == null || activity.orders.size() == 0) {
            ToastUtil.show(activity.context, "暂无运单消息记录");
        } else {
            activity.showClearConfirm();
        }
    }
}
