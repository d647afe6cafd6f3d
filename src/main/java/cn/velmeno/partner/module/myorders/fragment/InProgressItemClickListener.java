/*
 * Opens the detail screen for a tapped in-progress order by mapping the list position to the
 * fragment's dataList.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.model.Done.Data.Data2;

class InProgressItemClickListener implements AdapterView.OnItemClickListener {

	final InProgressFragment outer;

	InProgressItemClickListener(InProgressFragment paramInProgressFragment) {
		outer = paramInProgressFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// position 0 is the list header
		if (position >= 1 && position <= outer.dataList.size()) {
			Data2 order = outer.dataList.get(position - 1);
			outer.openOrderDetail(order);
		}
	}

}
