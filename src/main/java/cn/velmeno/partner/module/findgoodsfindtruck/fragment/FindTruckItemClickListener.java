/*
 * Passes the order behind a clicked list row to the fragment's handleOrderClick.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.model.FindTruck;

class FindTruckItemClickListener implements AdapterView.OnItemClickListener {
    final FindTruckFragment fragment;

    FindTruckItemClickListener(FindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Row positions are offset by one from orders: position 1 reads index 0, and the guard
        // stops at position orders.size(), the last stored order.
        if (position <= fragment.orders.size())
            fragment.handleOrderClick((FindTruck.Data.Data2) fragment.orders.get(position - 1));
    }
}
