/*
 * Click listener that asks EditAddressActivity to show its delete dialog; it sends no request
 * itself, whichever view was clicked.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

/**
 * 点击显示确认删除地址对话框.
 */
class EditAddressClickListener implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressClickListener(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteDialog();
    }
}
