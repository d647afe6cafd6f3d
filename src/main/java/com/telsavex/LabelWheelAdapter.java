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
 * The Class LabelWheelAdapter.
 */
public class LabelWheelAdapter extends external.wheelview.a.d {
	/**
	 * Colors come from dialog.getActivity(), so views can only be styled while the dialog is
	 * attached to an activity.
	 */
	final PubGoodsDateTimePickDialog1 dialog;

	/** The wheel view. */
	private WheelView wheelView;

	/** The text views. */
	private ArrayList<TextView> textViews = new ArrayList<TextView>();
	
	/** The current index. */
	private int currentIndex;
	
	/** The selected index. */
	private int selectedIndex;

	/**
	 * Instantiates a new label wheel adapter.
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
	public LabelWheelAdapter(PubGoodsDateTimePickDialog1 dialog,Context context, WheelView wheelView, int minValue, int maxValue,
			int selectedIndex, String format) {
		super(context, minValue, maxValue, format);
		this.dialog=dialog;
		this.wheelView = wheelView;
		this.selectedIndex = selectedIndex;
	}

	@Override
    protected void a(TextView view) {
		// Both branches apply grey51, so the selected item looks the same as the others.
		if (currentIndex == selectedIndex) {
			view.setTextColor(dialog.getActivity().getResources().getColor(ColorRes.grey51));
		} else {
			view.setTextColor(dialog.getActivity().getResources().getColor(ColorRes.grey51));
		}
		view.setTextSize(17);
		view.setGravity(Gravity.CENTER);
		view.setLines(1);
		view.setPadding(5,20,5,20);
		view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

		view.setTypeface(Typeface.SANS_SERIF);
		// Every view styled here is kept in textViews, which grows by one with each call.
		textViews.add(view);
	}

	@Override
	public View a(int index, View cachedView, ViewGroup parent) {
		// Stored before delegating, because a(TextView) compares it with selectedIndex.
		this.currentIndex = index;
		return super.a(index, cachedView, parent);
	}

}
