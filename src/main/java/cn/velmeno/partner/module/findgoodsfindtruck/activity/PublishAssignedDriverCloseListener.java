/*
 * Click listener that finishes PublishAssignedDriverBetaActivity when the bound close view is
 * tapped, without any confirmation.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

/**
 * 关闭按钮的监听器
 */
class PublishAssignedDriverCloseListener implements View.OnClickListener {
    final PublishAssignedDriverBetaActivity activity;

    PublishAssignedDriverCloseListener(PublishAssignedDriverBetaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
