/*
 * Shows a fixed String array on one WheelView of PubGoodsDateTimePickDialog1, which uses it for
 * its month and minute wheels. a(int, View, ViewGroup) records each requested index in
 * currentIndex before delegating, and a(TextView) compares that with selectedIndex.
 * getCurrentValue returns a(...) of the wheel's current item as a String.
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

class DialogStringWheelAdapter extends external.wheelview.a.c<String> {
	int currentIndex;
	int selectedIndex;
	private WheelView wheelView;
	final PubGoodsDateTimePickDialog1 dialog ;

	public DialogStringWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, String[] items, int selectedIndex) {
		super(context, items);
		this.dialog=dialog;
		this.selectedIndex = selectedIndex;
		this.wheelView = wheelView;
	}

	/**
	 * labelFormat is handed to the superclass; the dialog passes "%02d" for the minute wheel.
	 */
	public DialogStringWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, String[] items, int selectedIndex,String labelFormat) {
		super(context, items,labelFormat);
		this.dialog=dialog;
		this.selectedIndex = selectedIndex;
		this.wheelView = wheelView;
	}

	@Override
    protected void a(TextView view) {
		// Goes through the fragment's getResources, which needs the dialog attached; both color
		// branches give grey51, so selected and other items look alike.
		view.setTextColor(dialog.getResources().getColor(ColorRes.grey51));
		view.setTextSize(17);
		view.setGravity(Gravity.CENTER);
		view.setLines(1);
		view.setPadding(5,10,5,10);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
		if (currentIndex == selectedIndex) {
			view.setTextColor(dialog.getActivity().getResources().getColor(ColorRes.grey51));
		}
		view.setTypeface(Typeface.SANS_SERIF);
	}

	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		// Stored before delegating, so currentIndex holds the index of the latest request.
		this.currentIndex = index;

		return super.a(index, cachedView, parent);
	}
	
	/**
	 * Reads whatever item the wheel shows now, so it assumes this adapter is still the one set on
	 * wheelView.
	 */
	public String getCurrentValue(){
		return a(wheelView.getCurrentItem()).toString();
	}

}
