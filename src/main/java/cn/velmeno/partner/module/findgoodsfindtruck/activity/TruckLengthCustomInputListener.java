/*
 * Checks a truck length typed into the input dialog. If it passes, the value is returned to the
 * caller of SelectTruckLengthActivity as a custom entry and the screen closes. A rejected value
 * leaves the dialog open.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;

import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.DialogDataClickCallback;

/**
 * 自定义输入车长
 *
 */
class TruckLengthCustomInputListener implements DialogDataClickCallback {
    final SelectTruckLengthActivity activity;

    TruckLengthCustomInputListener(SelectTruckLengthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int id,Object content) {
        String contentString = content.toString();
        // The text must parse as a number no greater than 30. "12.5" passes. "31" shows the limit
        // toast. "abc" makes parseDouble throw and shows the format toast. Both failures return
        // before the dismiss.
        try {
            boolean validateResult = (Double.parseDouble(contentString) > 30);
            if(validateResult){
                ToastUtil.show(activity.context,"车辆长度不能超过30m");
                return;
            }
        }catch (Exception e){
            ToastUtil.show(activity.context,"请输入正确的车辆长度");
            return;
        }

        dialog.dismiss();

        // Same keys as a list pick; id "new_add" with is_other true marks a typed length. -1
        // equals Activity.RESULT_OK.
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
