/*
 * Sends a click on the action button to SelfOrderNoOfferActivity.showRevokeDialog, so the click
 * itself only opens that dialog and sends no request.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

/** 操作按钮点击事件处理 */
class NoOfferActionClickListener implements View.OnClickListener {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferActionClickListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showRevokeDialog();
    }
}
