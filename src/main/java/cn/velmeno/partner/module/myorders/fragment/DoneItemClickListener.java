/*
 * Opens the detail view for a tapped row in the done-orders list. The order is looked up in the
 * fragment's orders list.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;
import android.widget.AdapterView;

class DoneItemClickListener implements AdapterView.OnItemClickListener {

    final DoneFragment fragment;

    DoneItemClickListener(DoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is shifted down by one before indexing orders. For example, position 3
        // opens orders.get(2).
        if (position <= fragment.orders.size()) {
            fragment.openOrderDetail(fragment.orders.get(position - 1));
        }
    }

}
