/*
 * Passes a minValue..maxValue range to its superclass and styles every item alike in grey51, size
 * 17, centred on one line.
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

/**
 * Number wheel adapter for PubGoodsDateTimePickDialog1. Styling reads the dialog's resources and
 * activity, so the dialog must be attached.
 */
class NumberWheelAdapter extends external.wheelview.a.d {
	/**
	 * The index most recently passed to a(int, View, ViewGroup); a(TextView) reads it.
	 */
	int currentIndex;
	/**
	 * Compared with currentIndex, but both colors are grey51, so it changes nothing visible.
	 */
	int selectedIndex;
	private WheelView wheelView;
	final PubGoodsDateTimePickDialog1 dialog ;


	public NumberWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, int minValue, int maxValue, int selectedIndex) {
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
		// Padding of 20 on every side, more than the range adapter's 10 and the string adapters' 5
		// horizontally.
		view.setPadding(20,20,20,20);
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
	
	/**
	 * Returns a(...) of the wheel's current item as a String, assuming this adapter is still set
	 * on wheelView.
	 */
	public String getCurrentValue(){
		return a(wheelView.getCurrentItem()).toString();
	}

}
