/*
 * Binds each saved address in AddOrSelectAddressActivity's list to a row and tracks the selected
 * row in a shared HashMap keyed by row position as a String. The same map is handed to every
 * AddressItemClickListener. That listener rewrites the map on a tap and asks the activity's
 * adapter to redraw, so bindAddress paints the new selection.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Context;

import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;

import java.util.HashMap;
import java.util.List;

class AddressAdapter extends QuickAdapter {
    final AddOrSelectAddressActivity activity;
    /**
     * Maps a position string to a Boolean; a missing or false entry means the row is unselected.
     */
    private final HashMap selectedMap;

    AddressAdapter(AddOrSelectAddressActivity addorselectaddressactivity, Context context, int i, List list, HashMap hashmap) {
        super(context, i, list);
        activity = addorselectaddressactivity;
        selectedMap = hashmap;
    }

    @Override
    protected void convert(BaseAdapterHelper baseadapterhelper, Object obj) {
        // Items are expected to be Data2 entries; any other type throws ClassCastException here.
        bindAddress(baseadapterhelper, (cn.velmeno.partner.model.MyAddresses.Data.Data2) obj);
    }

    protected void bindAddress(BaseAdapterHelper baseadapterhelper, cn.velmeno.partner.model.MyAddresses.Data.Data2 data2) {
        baseadapterhelper.setText(0x7f0a01e8, data2.name);
        baseadapterhelper.setText(0x7f0a01e9, data2.tel);
        baseadapterhelper.setText(0x7f0a01ea, (new StringBuilder()).append(data2.province_name).append(data2.city_name).append(data2.district_name).append(data2.address).toString());
        // A position counts as selected only when its entry exists and is true; for example, key
        // "3" mapped to true draws the selected icon.
        if (selectedMap.get(String.valueOf(baseadapterhelper.getPosition())) != null && ((Boolean) selectedMap.get(String.valueOf(baseadapterhelper.getPosition()))).booleanValue()) {
            baseadapterhelper.setImageResource(0x7f0a01ef, 0x7f020039);
        } else {
            baseadapterhelper.setImageResource(0x7f0a01ef, 0x7f02003a);
            // Each unselected row gets an explicit false entry, so every bound position has a key
            // that the click listener can reset.
            selectedMap.put(String.valueOf(baseadapterhelper.getPosition()), Boolean.valueOf(false));
        }
        baseadapterhelper.setOnClickListener(0x7f0a01ee, new AddressItemClickListener(this, selectedMap, baseadapterhelper, data2));
    }
}
