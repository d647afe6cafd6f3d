/*
 * Handles the second button of an address row. It finishes the address list activity, then starts
 * PublishOrderActivity with the same id, province, name, phone and joined address extras as the
 * first button. Only the code extra differs: here it is 200, against 100 for the first button.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.PublishOrderActivity;

class AddressSelectSecondClickListener implements View.OnClickListener {
    final MyAddressesAdapter adapter;
    private final MyAddresses.Data.Data2 address;

    AddressSelectSecondClickListener(MyAddressesAdapter adapter,  MyAddresses.Data.Data2 item) {
        this.adapter = adapter;
        this.address = item;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.finish();
        Intent intent = new Intent(adapter.activity.context, PublishOrderActivity.class);
        intent.putExtra("address_id", address.address_id);
        intent.putExtra("province_id", address.province);
        intent.putExtra("name", address.name);
        intent.putExtra("tel", address.tel);
        intent.putExtra("code",200);

        // Province, city, district and street are concatenated with no separator, matching the
        // text shown in the row.
        intent.putExtra("address", address.province_name + address.city_name + address.district_name + address.address);
        adapter.activity.startActivity(intent);
    }
}
