/*
 * Closes CarriageDriverUnKeepDateActivity by calling finish() on the activity reference given at
 * construction whenever the attached view is clicked.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 对左上角返回按钮点击事件处理 */
class CarriageUnKeepBackClickListener implements View.OnClickListener {
    /** 上级引用 */
    final CarriageDriverUnKeepDateActivity activity;

    CarriageUnKeepBackClickListener(CarriageDriverUnKeepDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
