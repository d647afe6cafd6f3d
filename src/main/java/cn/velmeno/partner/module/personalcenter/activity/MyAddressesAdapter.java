/*
 * Binds each MyAddresses.Data.Data2 item to an address row and wires the row's two buttons to
 * listeners that carry that item. The owning MyAddressesActivity is kept so those listeners can
 * finish it and start the next screen from it.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MyAddresses;

import java.util.List;

class MyAddressesAdapter extends QuickAdapter {
    final MyAddressesActivity activity;
    MyAddressesAdapter(MyAddressesActivity activity,Context ctx, int res, List objects) {
        super(ctx, res, objects);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object object) {
        // Every list item must be a Data2; any other type throws ClassCastException here.
        MyAddresses.Data.Data2 item = (MyAddresses.Data.Data2)object;
        this.bindAddress(helper,item);
    }


    /**
     * Sets name, phone and the joined address, then attaches new listeners built with this item,
     * so a reused row acts on the item it currently shows.
     */
    protected void bindAddress(BaseAdapterHelper helper, MyAddresses.Data.Data2 item) {
        helper.setText(R.id.person_name, item.name);
        helper.setText(R.id.phone, item.tel);
        helper.setText(R.id.detailed_address, item.province_name
                +item.city_name+item.district_name + item.address );
        helper.setOnClickListener(R.id.bt1, new AddressSelectFirstClickListener(this,item));
        helper.setOnClickListener(R.id.bt2, new AddressSelectSecondClickListener(this,item));
    }
}
