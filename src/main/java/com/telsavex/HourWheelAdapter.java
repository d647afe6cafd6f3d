package com.telsavex;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import external.wheelview.WheelView;

import java.util.ArrayList;

/**
 * The Class HourWheelAdapter.
 */
public class HourWheelAdapter extends external.wheelview.a.d {
	/**
	 * Hour wheel of PubGoodsDateTimePickDialog1. It is rebuilt from a new start hour whenever the
	 * day changes or the start hour runs out of quarters. Styling needs the dialog attached.
	 */
	final PubGoodsDateTimePickDialog1 dialog;

	/** The wheel view. */
	private WheelView wheelView;

	/** The text views. */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();
	
	/** The current index. */
	private int currentIndex;

	/**
	 * Returns the last index passed to a(int, View, ViewGroup), not the wheel's current item as
	 * the other adapters do.
	 */
	public int getCurrentValue() {
		return currentIndex;
	}

	/** The selected index. */
	private int selectedIndex;

	/**
	 * Instantiates a new hour wheel adapter.
	 *
	 * @param context
	 *            the context
	 * @param wheelView
	 *            the wheel view
	 * @param minValue
	 *            the min value
	 * @param maxValue
	 *            the max value
	 * @param selectedIndex
	 *            the selected index
	 * @param format
	 *            the format
	 */
	public HourWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, int minValue, int maxValue,
                            int selectedIndex, String format) {
		// Every caller in the dialog passes maxValue 23 and "%02d".
		super(context, minValue, maxValue, format);
		this.dialog=dialog;
		this.wheelView = wheelView;
		this.selectedIndex = selectedIndex;
	}

	@Override
    protected void a(TextView view) {
		// Both branches apply grey51.
		if (currentIndex == selectedIndex) {
			view.setTextColor(dialog.getActivity().getResources().getColor(ColorRes.grey51));
		} else {
			view.setTextColor(dialog.getActivity().getResources().getColor(ColorRes.grey51));
		}
		view.setTextSize(17);
		view.setGravity(Gravity.CENTER);
		view.setLines(1);
		view.setPadding(5,10,5,10);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		view.setTypeface(Typeface.SANS_SERIF);
		textViews.add(view);
	}

	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		this.currentIndex = index;
		return super.a(index, cachedView, parent);
	}

}
