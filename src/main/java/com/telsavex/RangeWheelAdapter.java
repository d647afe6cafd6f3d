/*
 * Passes a minValue..maxValue range to its superclass and styles every item in grey51, size 17,
 * centred on one line with padding 10. The dialog uses it for the year wheel, the start year and
 * the next, and for the day wheel, start day or 1 through the month's last day. a(int, View,
 * ViewGroup) keeps each requested index in currentIndex for a(TextView), and getCurrentValue
 * returns a(...) of the wheel's current item as a String, which the dialog parses with
 * Integer.valueOf.
 */
package com.telsavex;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import external.wheelview.WheelView;

class RangeWheelAdapter extends external.wheelview.a.d {
	int currentIndex;
	int selectedIndex;
	private WheelView wheelView;
	final PubGoodsDateTimePickDialog1 dialog ;

	public RangeWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, int minValue, int maxValue, int selectedIndex) {
		super(context, minValue, maxValue);
		this.dialog=dialog;
		this.selectedIndex = selectedIndex;
		this.wheelView = wheelView;
	}

	@Override
    protected void a(TextView view) {
		view.setTextColor(dialog.getResources().getColor(ColorRes.grey51));
		view.setTextSize(17);
		view.setGravity(Gravity.CENTER);
		view.setLines(1);
		view.setPadding(10,10,10,10);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		if (currentIndex == selectedIndex) {
			view.setTextColor(dialog.getActivity().getResources().getColor(ColorRes.grey51));
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}

	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		this.currentIndex = index;

		return super.a(index, cachedView, parent);
	}
	
	public String getCurrentValue(){
		return a(wheelView.getCurrentItem()).toString();
	}

}
