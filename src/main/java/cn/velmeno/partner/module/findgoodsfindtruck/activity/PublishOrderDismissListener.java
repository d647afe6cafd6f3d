/*
 * Click listener that dismisses PublishOrderActivity's popupWindow, the same popup the gallery and
 * camera options close before launching.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

class PublishOrderDismissListener implements View.OnClickListener {
    final PublishOrderActivity activity;

    PublishOrderDismissListener(PublishOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
    }
}
