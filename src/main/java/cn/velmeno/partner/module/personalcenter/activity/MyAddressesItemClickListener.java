/*
 * Opens EditAddressActivity for a tapped address row, passing the matching Data2 as a Serializable
 * extra.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class MyAddressesItemClickListener implements AdapterView.OnItemClickListener {
	final MyAddressesActivity activity;
	MyAddressesItemClickListener(MyAddressesActivity activity) {
		this.activity = activity;
	}

	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// List positions run one ahead of address indexes: position 1 opens addresses.get(0), and
		// a position equal to the list size opens the last address.
		if(position <= activity.addresses.size()){
			Intent intent = new Intent(activity.context, EditAddressActivity.class);
			intent.putExtra("address", (Serializable) activity.addresses.get(position -1));
			activity.startActivity(intent);
		}
	}
}
