/*
 * Click handler for the clear action: when orders is null or empty it toasts that there are no
 * exception waybill records; otherwise it asks the activity to show the clear confirmation.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;

import cn.velmeno.partner.ui.ToastUtil;

 class ExceptionClearClickListener implements View.OnClickListener {
    final  MessageExceptionActivity activity;

     ExceptionClearClickListener(MessageExceptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.orders == null || activity.orders.size() == 0) {
            ToastUtil.show(activity.context, "暂无异常运单消息记录");
        } else {
            activity.showClearConfirm();
        }
    }
}
