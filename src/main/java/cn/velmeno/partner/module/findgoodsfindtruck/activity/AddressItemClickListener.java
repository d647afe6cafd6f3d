/*
 * Applies a tapped saved address to AddOrSelectAddressActivity. It marks that row as the only
 * selected one in the shared map, redraws the list, and copies the address into the form views and
 * the activity's selection state. AddressConfirmClickListener and the add and edit callbacks later
 * read the fields written here: selectedAddress, province_city_area, the region codes and
 * address_id.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.graphics.Color;
import android.view.View;

import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;

import java.util.HashMap;
import java.util.Iterator;

class AddressItemClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    private final HashMap checkedMap;
    private final BaseAdapterHelper helper;
    private final cn.velmeno.partner.model.MyAddresses.Data.Data2 data;

    AddressItemClickListener(AddressAdapter addressadapter, HashMap hashmap, BaseAdapterHelper baseadapterhelper, cn.velmeno.partner.model.MyAddresses.Data.Data2 data2) {
        adapter = addressadapter;
        checkedMap = hashmap;
        helper = baseadapterhelper;
        data = data2;
    }

    @Override
    public void onClick(View view) {
        // Sets every known key to false before marking this row, so at most one position is true.
        // Changing the values of existing keys leaves the key set intact, so the iteration is not
        // disturbed.
        for (Iterator iterator = checkedMap.keySet().iterator(); iterator.hasNext(); checkedMap.put((String) iterator.next(), Boolean.valueOf(false))) {
        }

        checkedMap.put(String.valueOf(helper.getPosition()), Boolean.valueOf(true));
        // The redraw happens after the map update so bindAddress paints the new icons. This row's
        // icon is then also set directly.
        adapter.activity.adapter.notifyDataSetChanged();
        helper.setImageResource(0x7f0a01ef, 0x7f020039);
        adapter.activity.tv_city.setText((new StringBuilder()).append(data.province_name).append(data.city_name).append(data.district_name).toString());
        adapter.activity.tv_city.setTextColor(Color.parseColor("#333333"));
        adapter.activity.et_add_address.setText(data.address);
        // Moves the cursor to the end of the copied address text.
        adapter.activity.et_add_address.setSelection(data.address.length());
        adapter.activity.et_add_contact.setText(data.name);
        adapter.activity.et_add_contact_phone.setText(data.tel);
        // Uses the same concatenation as the row's address line: province, city, district and
        // address joined without separators.
        adapter.activity.selectedAddress = (new StringBuilder()).append(data.province_name).append(data.city_name).append(data.district_name).append(data.address).toString();
        // Only the city name is stored here, and it becomes the second argument to
        // validateAndGeocode on confirm.
        adapter.activity.province_city_area = data.city_name;
        adapter.activity.provinceCode = data.province;
        adapter.activity.cityCode = data.city;
        adapter.activity.districtCode = data.district;
        adapter.activity.address_id = data.address_id;
    }
}
