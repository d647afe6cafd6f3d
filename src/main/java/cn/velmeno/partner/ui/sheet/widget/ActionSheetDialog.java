/*
 * Builds a bottom-anchored menu dialog entirely in code: an optional grey title row, a white
 * ListView of ActionSheetItem rows, and a separate cancel row below an 8dp gap. The adapter reuses
 * row TextViews made by the shared row helper. Item taps go to an OnItemClickListener, which can
 * be set after construction and receives the dialog and the tapped position. An item tap never
 * dismisses the dialog; only the cancel row does, so the listener has to call dismiss itself if it
 * wants the sheet closed.
 */
package cn.velmeno.partner.ui.sheet.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LayoutAnimationController;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import cn.velmeno.partner.ui.sheet.entity.ActionSheetItem;

/** 从底部弹出的菜单：标题、菜单项、取消 */
public class ActionSheetDialog extends Dialog {

	/**
	 * The callback receives the dialog itself so it can dismiss it; index is the position in the
	 * list passed to the constructor.
	 */
	public interface OnItemClickListener {
		void onItemClick(ActionSheetDialog dialog, int index);
	}

	final ListView listView;
	private final TextView titleView;
	/**
	 * Read at tap time, not at construction, so it may be set or replaced after the dialog is
	 * built; while null, taps do nothing.
	 */
	private OnItemClickListener listener;

	public ActionSheetDialog(Context context, ArrayList<ActionSheetItem> items) {
		super(context);
		// Has to run before setContentView, because Android rejects window feature requests once
		// content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.parseColor("#EEEEEE"));
		titleView = row(context, Color.parseColor("#8F8F8F"), 14);
		// Stays gone until setTitle is called, so an untitled sheet reserves no space for it.
		titleView.setVisibility(View.GONE);
		root.addView(titleView);
		listView = new ListView(context);
		listView.setBackgroundColor(Color.WHITE);
		// The layout resource id 0 is never inflated, because getView is overridden to build its
		// rows itself.
		listView.setAdapter(new ArrayAdapter<ActionSheetItem>(context, 0, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Reuses the recycled row when the ListView offers one; only rows from this
				// adapter come back, so the cast holds.
				TextView tv = convertView != null ? (TextView) convertView
						: row(getContext(), Color.parseColor("#303030"), 17);
				ActionSheetItem item = getItem(position);
				tv.setText(item.name);
				// An iconRes of 0 clears the left drawable, so a recycled row does not keep the
				// previous item's icon.
				tv.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
				return tv;
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (listener != null) {
					listener.onItemClick(ActionSheetDialog.this, position);
				}
			}
		});
		root.addView(listView);
		TextView cancel = row(context, Color.parseColor("#303030"), 17);
		cancel.setText("取消");
		cancel.setBackgroundColor(Color.WHITE);
		cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margin converts 8dp to pixels, e.g.
		// 24px at density 3.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, -2);
		lp.topMargin = (int) (8 * context.getResources().getDisplayMetrics().density);
		root.addView(cancel, lp);
		setContentView(root);
		Window window = getWindow();
		// A transparent window background drops the default dialog frame, so the sheet spans edge
		// to edge at the bottom.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		window.setGravity(Gravity.BOTTOM);
		window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
	}

	/**
	 * Shared row style: 14dp padding on every side, centred text, and text size given in sp.
	 */
	private static TextView row(Context context, int color, int sp) {
		TextView tv = new TextView(context);
		int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
		tv.setPadding(pad, pad, pad, pad);
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(color);
		tv.setTextSize(sp);
		return tv;
	}

	/**
	 * Returns this so the call can be chained before show.
	 */
	public ActionSheetDialog setTitle(String title) {
		titleView.setText(title);
		titleView.setVisibility(View.VISIBLE);
		return this;
	}

	/** 菜单项出现时的动画，null 为不用动画 */
	public void setAnimation(LayoutAnimationController animation) {
		listView.setLayoutAnimation(animation);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}
}
