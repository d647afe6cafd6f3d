/*
 * Handles the first button of an address row. It finishes the address list activity, then starts
 * PublishOrderActivity with the chosen address's id, province, name, phone and full address text
 * as extras. It also sends code 100; the second button's listener sends 200 with otherwise
 * identical extras.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.PublishOrderActivity;

class AddressSelectFirstClickListener implements View.OnClickListener {
    final MyAddressesAdapter adapter;
    private final MyAddresses.Data.Data2 address;
    AddressSelectFirstClickListener(MyAddressesAdapter adapter,  MyAddresses.Data.Data2 item) {
        this.adapter = adapter;
        this.address = item;
    }
    @Override
    public void onClick(View v) {
        adapter.activity.finish();
        Intent intent = new Intent(adapter.activity.context, PublishOrderActivity.class);
        intent.putExtra("address_id",address.address_id);//地址id
        intent.putExtra("province_id",address.province);
        intent.putExtra("name",address.name);
        intent.putExtra("tel",address.tel);
        intent.putExtra("code",100);
        // The full address is province, city, district and street joined with no separator, so a
        // null part appears as the text null.
        intent.putExtra("address",address.province_name+address.city_name+address.district_name+address.address);
        adapter.activity.startActivity(intent);
    }
}
