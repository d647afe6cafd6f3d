/*
 * Grid adapter for SelectTruckTypeActivity that binds each truck type to a check box. It reaches
 * the activity through the TruckTypeCallback that built it. The pre-selected codes decide each
 * box's checked state, and a checked item is added to selectedTypes during binding. Every box gets
 * a TruckTypeClickListener for toggling.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;
import android.text.TextUtils;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.TruckType.Data;
import cn.velmeno.partner.util2.ArrayUtils;

import java.util.List;

class TruckTypeAdapter extends QuickAdapter {
    /**
     * The activity's codes, newTruck and selectedTypes are read and written through this callback.
     */
    final TruckTypeCallback callback;

    TruckTypeAdapter(TruckTypeCallback truckTypeCallback, Context context, int i, List list) {
        super(context, i, list);
        this.callback = truckTypeCallback;
    }

    @Override
    protected void convert(BaseAdapterHelper baseAdapterHelper, Object obj) {
        bindView(baseAdapterHelper, (Data) obj);
    }

    /**
     * Check state is set only when codes is non-empty. Otherwise the box keeps whatever state the
     * recycled view had.
     */
    protected void bindView(BaseAdapterHelper baseAdapterHelper, final Data data) {
        baseAdapterHelper.setText(R.id.truckTypeCheckBox, data.desc);
        if (this.callback.activity.codes != null && this.callback.activity.codes.length > 0) {
            String[] strArr;
            // While a custom name is set, "1000" is appended to codes and newTruckValue is copied
            // from newTruck. Example: codes {"3","7"} with newTruck "X" becomes {"3","7","1000"},
            // so the custom entry shows as checked.
            if (!TextUtils.isEmpty(this.callback.activity.newTruck)) {
                strArr = this.callback.activity.codes;
                this.callback.activity.codes = ArrayUtils.copyOf(strArr, strArr.length + 1);
                strArr = this.callback.activity.codes;
                int length = this.callback.activity.codes.length - 1;
                strArr[length] = "1000";
                this.callback.activity.newTruckValue=  this.callback.activity.newTruck;
            }
            // The id is turned into a string and handed to ArrayUtils.containsNumber to test it
            // against codes.
            if (ArrayUtils.containsNumber(new StringBuilder(String.valueOf(data.id)).toString(), this.callback.activity.codes)) {
                baseAdapterHelper.setChecked(R.id.truckTypeCheckBox, true);
                this.callback.activity.selectedTypes.add(data);
            } else {
                baseAdapterHelper.setChecked(R.id.truckTypeCheckBox, false);
            }
        }
        // A fresh listener is attached on every bind, so it always holds the item now shown in
        // this cell.
        baseAdapterHelper.setOnClickListener(R.id.truckTypeCheckBox, new TruckTypeClickListener(this, data));
    }
}
