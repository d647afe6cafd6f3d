/*
 * Shows a fixed String array on one WheelView through its superclass; a(int, View, ViewGroup)
 * keeps each requested index in currentIndex for a(TextView), and getCurrentValue returns a(...)
 * of the wheel's current item as a String. It matches DialogStringWheelAdapter except for vertical
 * padding of 20 and no labelFormat constructor.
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
 * String wheel adapter for PubGoodsDateTimePickDialog1. Styling reads the dialog's resources and
 * activity, so the dialog must be attached.
 */
class StringWheelAdapter extends external.wheelview.a.c<String> {
	int currentIndex;
	int selectedIndex;
	final PubGoodsDateTimePickDialog1 dialog;
	private WheelView wheelView;


	public StringWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, String[] items, int selectedIndex) {
		super(context, items);
		this.dialog=dialog;
		this.selectedIndex = selectedIndex;
		this.wheelView = wheelView;
	}

	@Override
    protected void a(TextView view) {
		// Both color calls give grey51, so selected and other items look alike.
		view.setTextColor(dialog.getResources().getColor(ColorRes.grey51));
		view.setTextSize(17);
		view.setGravity(Gravity.CENTER);
		view.setLines(1);
		view.setPadding(5,20,5,20);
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
