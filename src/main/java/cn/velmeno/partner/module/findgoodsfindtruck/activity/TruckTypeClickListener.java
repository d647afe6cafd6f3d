/*
 * Click handler for one truck-type check box. It toggles the item in SelectTruckTypeActivity's
 * selectedTypes and, for the entry with id "1000", also opens the activity's input dialog for a
 * custom name.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.view.View;

import cn.velmeno.partner.model.TruckType.Data;

class TruckTypeClickListener implements View.OnClickListener {
    final TruckTypeAdapter adapter;
    private final Data data;

    TruckTypeClickListener(TruckTypeAdapter truckTypeAdapter, Data truckType) {
        this.adapter = truckTypeAdapter;
        this.data = truckType;
    }

    @Override
    public void onClick(View view) {
        // Membership is tested with contains, so the toggle follows Data's equals.
        if (this.adapter.callback.activity.selectedTypes.contains(this.data)) {
            this.adapter.callback.activity.selectedTypes.remove(this.data);
        } else {
            this.adapter.callback.activity.selectedTypes.add(this.data);
        }
        // For the "1000" entry, showOtherInputDialog gets an empty string while the label is still
        // "其他", and the current label otherwise.
        if ("1000".equals(this.data.id)) {
            if ("其他".equals(this.data.desc)) {
                this.adapter.callback.activity.showOtherInputDialog("");
            } else {
                this.adapter.callback.activity.showOtherInputDialog(this.data.desc);
            }
        }
    }
}
