/*
 * Handles a tap on one truck length row. The entry with id "1000", which TruckLengthLoadCallback
 * appends last, opens the custom length dialog. Every other entry is returned to the caller and
 * finishes SelectTruckLengthActivity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.velmeno.partner.model.TruckLength;

/* 车长点击 */
class TruckLengthItemClickListener implements View.OnClickListener {
    final TruckLengthAdapter adapter;
    private final TruckLength.Data item;

    TruckLengthItemClickListener(TruckLengthAdapter adapter, TruckLength.Data item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if ("1000".equals(item.id)) {
            // 选中其他时弹出对话框自定义输入
            if (!"其他".equals(item.desc)) {
                adapter.activity.showOtherInputDialog(item.desc);
            } else {
                adapter.activity.showOtherInputDialog("");
            }
        } else {
            // is_other false marks a list pick rather than a typed length; -1 equals
            // Activity.RESULT_OK.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("desc", item.desc);
            bundle.putSerializable("id", item.id);
            bundle.putSerializable("is_other", false);
            intent.putExtras(bundle);
            adapter.activity.setResult(-1, intent);

            adapter.activity.finish();
        }
    }
}
