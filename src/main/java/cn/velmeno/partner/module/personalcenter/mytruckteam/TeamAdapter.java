/*
 * List adapter for team members that sorts its rows once when it is built and shows a letter
 * header above the first row of each sort-letter group. convertPosition fills in each row's name,
 * avatar, rating, car model and cooperation count, and attaches call and detail click handlers.
 * The SectionIndexer methods let the activity's side bar map a letter to the first row that
 * carries it. Both the headers and the section lookups read the sorted items list by position.
 */
package cn.velmeno.partner.module.personalcenter.mytruckteam;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.image.ImageLoader;
import cn.velmeno.partner.adapter.BaseListAdapter;
import cn.velmeno.partner.adapter.ViewHolder;
import cn.velmeno.partner.module.personalcenter.mytruckteam.model.TeamMemberItem;
import cn.velmeno.partner.util2.ArrayUtils;
import cn.velmeno.partner.widget.FButton;

import java.util.ArrayList;
import java.util.Collections;

public class TeamAdapter extends BaseListAdapter<TeamMemberItem> implements
		SectionIndexer {

	/**
	 * Letters accepted as a header for the first row; any other sort letter shows "#" there
	 * instead.
	 */
	public static String[] sectionLetters = { "#", "A", "B", "C", "D", "E",
			"F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R",
			"S", "T", "U", "V", "W", "X", "Y", "Z" };

	private ArrayList<TeamMemberItem> items;
	Context context2;

	/**
	 * Loads each row's avatar image.
	 */
	private ImageLoader pinyinHelper = new ImageLoader();

	public TeamAdapter(AbsListView mListView, ArrayList<TeamMemberItem> mList,
			Context context) {
		super(mListView, mList, R.layout.item_my_tuck_team);
		items = mList;
		if (items == null) {
			items = new ArrayList<TeamMemberItem>();
		}
		// Sorts in place, so the list passed in, the activity's members, is reordered as well.
		// Headers and getPositionForSection rely on rows with the same sort letter being next to
		// each other.
		Collections.sort(items);
		context2 = context;
	}

	@Override
	public void convert(ViewHolder holder, TeamMemberItem t, boolean fling) {
	}

	@Override
	public void convertPosition(ViewHolder holder, TeamMemberItem t,
			boolean fling, int position) {
		holder.setText2(R.id.tv_title, t.getName());
		ImageView imageView = (ImageView) holder.findView(R.id.iv_avatar);
		// Which loader method runs depends on the fling flag; both use ic_avatar as the
		// placeholder.
		if (fling)
			pinyinHelper.displayImageWithPlaceholder(imageView, t.getAvatarUrl(),
					R.drawable.ic_avatar);
		else
			pinyinHelper.displayLegacy(imageView, t.getAvatarUrl(), R.drawable.ic_avatar);
		RelativeLayout builder = (RelativeLayout) holder.findView(R.id.item_my_truck_team);
		RatingBar order_rating = (RatingBar) holder
				.findView(R.id.item_order_rating);
		TextView order_driver_car_numbers = (TextView) holder
				.findView(R.id.order_driver_car_numbers);
		TextView service = (TextView) holder.findView(R.id.service);
		FButton call = (FButton) holder.findView(R.id.makephone);
		// The rating is set only for a non-empty assess string, so "4.5" gives 4.5 stars. An empty
		// string leaves the bar at whatever rating it already shows.
		if (!"".equals(t.getAssess())) {
			order_rating.setRating(Float.parseFloat(t.getAssess()));
		}
		order_driver_car_numbers.setText(t.getCarModel());
		// New listeners are created on every bind so that a reused row view acts on the member it
		// currently shows.
		call.setOnClickListener(new CallClickListener(this, t));
		builder.setOnClickListener(new DriverDetailClickListener(this, t));
		service.setText(t.getCooperationTimes());
		TextView textView = (TextView) holder.findView(R.id.catalog);
		// 每个分组的第一项显示字母标题
		if (position == 0) {
			// The first row always gets a header: its own letter if that letter is in
			// sectionLetters, otherwise "#".
			if (ArrayUtils.contains2(sectionLetters, t.getSortLetter() + "")) {
				textView.setText(t.getSortLetter() + "");
			} else {
				textView.setText("#");
			}
			textView.setVisibility(TextView.VISIBLE);
		} else {
			TeamMemberItem person = items.get(position - 1);
			// Later rows show a header only when their sort letter differs from the previous
			// row's. For example, rows A, A, B show headers on rows 0 and 2.
			if (t.getSortLetter() != person.getSortLetter()) {
				textView.setVisibility(TextView.VISIBLE);
				textView.setText(t.getSortLetter() + "");
			} else
				textView.setVisibility(TextView.GONE);
		}

	}

	@Override
	public int getSectionForPosition(int position) {
		// The section index is the sort letter's numeric value, which is the form
		// getPositionForSection compares against.
		return items.get(position).getSortLetter();
	}

	@Override
	public int getPositionForSection(int section) {
		// Linear scan for the first row whose sort letter equals section. It returns -1 when no
		// row matches, and the activity treats that as no jump.
		for (int i = 0; i < getCount(); i++) {
			if (items.get(i).getSortLetter() == section) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public Object[] getSections() {
		return null;
	}
}
