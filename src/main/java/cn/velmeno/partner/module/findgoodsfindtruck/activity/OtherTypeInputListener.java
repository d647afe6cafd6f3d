/*
 * Applies the name typed into the custom truck-type dialog of SelectTruckTypeActivity. It rejects
 * the placeholder label and leaves the dialog open. Otherwise it records the name in newTruck,
 * swaps the id "1000" entry for a new one that carries the name, and strips every
 * placeholder-labelled entry from both truckTypes and selectedTypes. It then refills the adapter.
 * Example: entering "X" turns [A, B, 1000/其他] into [A, B, 1000/X], with 1000/X also selected.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.Dialog;

import cn.velmeno.partner.model.TruckType.Data;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.InputClickCallback;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

class OtherTypeInputListener implements InputClickCallback {
    final SelectTruckTypeActivity activity;

    OtherTypeInputListener(SelectTruckTypeActivity selectTruckTypeActivity) {
        this.activity = selectTruckTypeActivity;
    }

    @Override
    public void onClick(Dialog dialog, int i, Object obj) {
        Set hashSet;
        this.activity.newTruckValue = obj.toString();
        // Entering the placeholder itself is rejected before dismiss, so the dialog stays up for
        // another try.
        if ("其他".equals(this.activity.newTruckValue)) {
            ToastUtil.show(this.activity.context, "请输入正确的其他车型");
            return;
        }
        dialog.dismiss();
        this.activity.newTruck = this.activity.newTruckValue;
        int i2;
        // replace the user-defined type with the entered name
        if (this.activity.truckTypes != null && this.activity.truckTypes.size() > 0) {
            for (i2 = 0; i2 < this.activity.truckTypes.size(); i2++) {
                // Only the first "1000" entry is handled: the old item is removed, and the new one
                // is appended at the end of the list and added to selectedTypes.
                if ("1000".equals(((Data) this.activity.truckTypes.get(i2)).id)) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(this.activity.truckTypes.get(i2));
                    this.activity.truckTypes.removeAll(arrayList);
                    Data data = new Data("1000", obj.toString());
                    this.activity.truckTypes.add(data);
                    this.activity.selectedTypes.add(data);
                    break;
                }
            }
        }
        if (this.activity.truckTypes != null && this.activity.truckTypes.size() > 0) {
            ArrayList arrayList2;
            for (i2 = 0; i2 < this.activity.truckTypes.size(); i2++) {
                // The new entry's label is the entered text, which cannot be the placeholder, so
                // this pass never removes it.
                if ("其他".equals(((Data) this.activity.truckTypes.get(i2)).desc)) {
                    arrayList2 = new ArrayList();
                    arrayList2.add(this.activity.truckTypes.get(i2));
                    this.activity.truckTypes.removeAll(arrayList2);
                }
            }
        }
        // Matches are gathered into a set first and removed afterwards, so selectedTypes is not
        // changed while the iterator walks it.
        hashSet = new HashSet();
        if (this.activity.selectedTypes != null && this.activity.selectedTypes.size() > 0) {
            Iterator it = this.activity.selectedTypes.iterator();
            while (it.hasNext()) {
                Data data3 = (Data) it.next();
                if ("其他".equals(data3.desc)) {
                    hashSet.add(data3);
                }
            }
            this.activity.selectedTypes.removeAll(hashSet);
        }
        // The adapter is cleared and refilled from truckTypes so the grid shows the new order and
        // names.
        this.activity.adapter.clear();
        this.activity.adapter.addAll(this.activity.truckTypes);
        this.activity.adapter.notifyDataSetChanged();
    }
}
