/*
 * Shows a list of Area items by the full name of each. Each row is a listitem_city layout whose
 * TextView gets the item's name from getItem.
 */
package cn.velmeno.partner.module.cityselector;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import cn.velmeno.partner.R;

class ProvinceAdapter extends ArrayAdapter<Area> {
	final ProvinceSelectorActivity activity;
	LayoutInflater inflater;

	public ProvinceAdapter(ProvinceSelectorActivity activity,
			Context context) {
		// Resource id 0 is passed because getView is overridden and inflates its own row layout.
		super(context, 0);
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@SuppressLint({ "InflateParams", "ViewHolder" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is not reused, so each call inflates a fresh row; this is why the lint
		// checks above are suppressed.
		View v = inflater.inflate(R.layout.listitem_city, null);
		((TextView) v.findViewById(R.id.tv_city_listitem)).setText(getItem(position).getName());
		return v;
	}


	/**
	 * 刷新数据
	 */
	public void refresh() {
		notifyDataSetChanged();
	}

}
