/*
 * Takes the text typed into the custom goods type dialog, closes the dialog, returns the text as
 * the screen's result and finishes SelectGoodsTypeActivity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import cn.velmeno.partner.ui.dialog.InputClickCallback;

/**
 * 自定义输入货物类型
 *
 */
class GoodsTypeCustomInputListener implements InputClickCallback {
    final SelectGoodsTypeActivity activity;

    GoodsTypeCustomInputListener(SelectGoodsTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id, Object content) {
        dialog.dismiss();

        // Uses the same three keys as a list pick; id "new_add" with is_other true marks a typed
        // entry. -1 equals Activity.RESULT_OK, and desc is content.toString().
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("desc",content.toString());
        bundle.putSerializable("id","new_add");
        bundle.putSerializable("is_other", true);
        intent.putExtras(bundle);
        activity.setResult(-1, intent);

        activity.finish();
    }
}
