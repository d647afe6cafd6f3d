/*
 * Opens the detail screen for a tapped exception order by mapping the list position to an index in
 * the fragment's orders list.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;
import android.widget.AdapterView;

class ExceptionItemClickListener implements AdapterView.OnItemClickListener {
    final InExceptionFragment fragment;

    ExceptionItemClickListener(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list position is one ahead of the orders index, so position 3 opens orders.get(2);
        // positions beyond orders.size() are ignored.
        if (!(position > fragment.orders.size()))
            fragment.openExceptionDetail(fragment.orders.get(position - 1));
    }
}
