/*
 * Opens the tapped row of the invalid-orders list through InvalidFragment.openInvalidOrder, using
 * the fragment's dataList.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;
import android.widget.AdapterView;

class InvalidItemClickListener implements AdapterView.OnItemClickListener {

    final InvalidFragment fragment;

    InvalidItemClickListener(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the dataList index. For example, position 1 opens
        // dataList.get(0).
        if (position <= fragment.dataList.size()) {
            fragment.openInvalidOrder(fragment.dataList.get(position - 1));
        }
    }
}
