/*
 * Renders the current Area list of CitySelectorActivity as rows of a single text view that shows
 * each area's full name. The handler fills it through clear, addAll and refresh.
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

class CityAdapter extends ArrayAdapter<Area> {
	LayoutInflater inflater;
	final CitySelectorActivity activity;

	public CityAdapter(CitySelectorActivity activity, Context context) {
		// Passes 0 as the layout resource because getView inflates its own row layout and never
		// uses the ArrayAdapter default.
		super(context, 0);
		this.activity = activity;
		this.inflater = LayoutInflater.from(activity);
	}

	@Override
	@SuppressLint("ViewHolder")
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflates a new row on each call and ignores convertView, so scrolling creates a view per
		// visible row.
		View v = inflater.inflate(R.layout.item_city_choose, null);
		((TextView) v.findViewById(R.id.city_choose_text)).setText(getItem(
			position).getName());
		return v;
	}

	public void refresh() {
		this.notifyDataSetChanged();
	}
}
