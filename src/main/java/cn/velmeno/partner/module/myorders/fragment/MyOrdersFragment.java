/*
 * Hosts the my-orders screen, where four tab labels switch between child fragments for
 * in-progress, exception, done and invalid orders inside one container. Each child fragment is
 * created the first time its tab is chosen. After that it is only hidden and shown, so it keeps
 * its loaded state across tab changes. The host activity must implement PushCallback, which is
 * told of every tab click, and must also be a MainActivity, which receives freshHandler as its
 * jump handler. The other lifecycle callbacks only log their names.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseFragment;
import cn.velmeno.partner.push.PushCallback;
import cn.velmeno.partner.module.main.MainActivity;

/**
 * 功能：TabBar/我的订单
 */
public class MyOrdersFragment extends BaseFragment implements View.OnClickListener {

	private MainActivity activity;
	/**
	 * The host activity seen as a PushCallback; onClick reports one code per tab through it.
	 */
	private PushCallback listener;

	private TextView inProgressTab;
	private TextView exceptionTab;
	private TextView doneTab;
	private TextView invalidTab;

	private TextView titleText;
	private Button actionButton;
	private ImageView actionImage;

	private FragmentManager fragmentManager;
	/**
	 * The four child fragments stay null until their tab is first selected; hideAllFragments
	 * relies on null meaning "never added".
	 */
	private InProgressFragment inProgressFragment;
	private InExceptionFragment exceptionFragment;
	private DoneFragment doneFragment;
	private InvalidFragment invalidFragment;

	/**
	 * Created with the fragment itself so that it already exists when onAttach hands it to
	 * MainActivity.
	 */
	public Handler freshHandler = new MyOrdersHandler(this);

	@Override
	public void onAttach(Activity aty) {
		super.onAttach(aty);
		try {
			// Attaching to an activity that does not implement PushCallback fails here with a
			// ClassCastException carrying the activity's description.
			listener = (PushCallback) aty;
		} catch (ClassCastException e) {
			throw new ClassCastException(aty.toString()
					+ " must implement OnHandleFreshDataListener");
		}
		// The activity is cast a second time, to MainActivity; an activity that is a PushCallback
		// but not a MainActivity throws an uncaught ClassCastException here.
		activity = (MainActivity) aty;
		activity.setJumpHandler(freshHandler);
		System.out.println("MyOrdersFragment____onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		System.out.println("MyOrdersFragment____onCreate");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		System.out.println("MyOrdersFragment____onActivityCreated");
	}

	@Override
	public void onStart() {
		super.onStart();
		System.out.println("MyOrdersFragment____onStart");
	}

	@Override
	public void onResume() {
		super.onResume();
		System.out.println("MyOrdersFragment____onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		System.out.println("MyOrdersFragment____onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		System.out.println("MyOrdersFragment____onStop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		System.out.println("MyOrdersFragment____onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("MyOrdersFragment____onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		System.out.println("MyOrdersFragment____onDetach");
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_my_orders_main,
				container, false);
		initViews(view);
		return view;
	}

	/**
	 * The child fragment manager must be set before the initial switchTab, because switchTab
	 * begins its transaction with it; the in-progress tab is selected first.
	 */
	protected void initViews(View view) {

		inProgressTab = (TextView) view.findViewById(R.id.tab_text_inProgress);
		exceptionTab = (TextView) view.findViewById(R.id.tab_text_exception);
		doneTab = (TextView) view.findViewById(R.id.tab_text_done);
		invalidTab = (TextView) view.findViewById(R.id.tab_text_invalid);

		inProgressTab.setOnClickListener(this);
		exceptionTab.setOnClickListener(this);
		doneTab.setOnClickListener(this);
		invalidTab.setOnClickListener(this);

		// The child manager nests the tab fragments inside this fragment, so they follow its
		// lifecycle.
		fragmentManager = getChildFragmentManager();
		switchTab(0x01);
	}

	@Override
	protected void initView(View view) {
		titleText = (TextView) view.findViewById(R.id.global_title_text);
		actionButton = (Button) view.findViewById(R.id.global_title_button);
		actionImage = (ImageView) view.findViewById(R.id.global_title_image);

		titleText.setText(R.string.menu_item_9);
		actionButton.setVisibility(View.GONE);
		actionImage.setOnClickListener(new MyOrdersSearchClickListener(this));
	}

	@Override
	public void onClick(View v) {

		// Tab codes sent to PushCallback are offset by two from the index given to switchTab; for
		// example, the done tab sends 0x05 and selects index 0x03.
		switch (v.getId()) {
		case R.id.tab_text_inProgress:
			listener.onProgress(0x03);
			switchTab(0x01);
			inProgressTab.setBackgroundResource(R.drawable.tab5_1_teb_bj);
			inProgressTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		case R.id.tab_text_exception:
			listener.onProgress(0x04);
			switchTab(0x02);
			exceptionTab.setBackgroundResource(R.drawable.tab5_1_teb_bja);
			exceptionTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		case R.id.tab_text_done:
			listener.onProgress(0x05);
			switchTab(0x03);
			doneTab.setBackgroundResource(R.drawable.tab5_1_teb_bja);
			doneTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		case R.id.tab_text_invalid:
			listener.onProgress(0x06);
			switchTab(0x04);
			invalidTab.setBackgroundResource(R.drawable.tab5_1_teb_bj);
			invalidTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		default:
			break;
		}
	}

	/**
	 * Builds one transaction that hides every existing child and resets all tab styles, then shows
	 * or adds the chosen fragment and highlights its tab. For example, the first switchTab(0x03)
	 * adds a new DoneFragment to fragment_content, and later calls only show it. An index outside
	 * 1 to 4 leaves every fragment hidden and no tab highlighted.
	 */
	void switchTab(int index) {

		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// This must run before the switch, because it resets all four tabs and the chosen case
		// then restyles its own tab; in the reverse order no tab would stay highlighted.
		hideAllFragments(transaction);

		switch (index) {
		case 0x01:// in progress
			if (this.inProgressFragment != null) {
				transaction.show(inProgressFragment);
			} else {
				inProgressFragment = new InProgressFragment();
				transaction.add(R.id.fragment_content,
						inProgressFragment).show(inProgressFragment);
			}
			inProgressTab.setBackgroundResource(R.drawable.tab5_1_teb_bj);
			inProgressTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		case 0x02:// exception
			if (exceptionFragment != null) {
				transaction.show(exceptionFragment);
			} else {
				exceptionFragment = new InExceptionFragment();
				transaction.add(R.id.fragment_content,
						exceptionFragment).show(exceptionFragment);
			}
			exceptionTab.setBackgroundResource(R.drawable.tab5_1_teb_bja);
			exceptionTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		case 0x03:// done
			if (doneFragment != null) {
				transaction.show(doneFragment);
			} else {
				doneFragment = new DoneFragment();
				transaction.add(R.id.fragment_content, doneFragment)
						.show(doneFragment);
			}
			doneTab.setBackgroundResource(R.drawable.tab5_1_teb_bja);
			doneTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		case 0x04:// invalid
			if (invalidFragment != null) {
				transaction.show(invalidFragment);
			} else {
				invalidFragment = new InvalidFragment();
				transaction.add(R.id.fragment_content,
						invalidFragment).show(invalidFragment);
			}
			invalidTab.setBackgroundResource(R.drawable.tab5_1_teb_bjaa);
			invalidTab.setTextColor(Color.parseColor("#FF8000"));
			break;
		default:
			break;
		}
		// Commit schedules the transaction, so the hides and shows take effect together rather
		// than immediately.
		transaction.commit();
	}

	/**
	 * Adds a hide to the caller's transaction for each child fragment created so far, then
	 * restores every tab's unselected background and grey text. The caller still has to commit.
	 */
	@SuppressLint("NewApi")
	public void hideAllFragments(FragmentTransaction transaction) {

		if (inProgressFragment != null) {
			transaction.hide(inProgressFragment);
		}
		if (exceptionFragment != null) {
			transaction.hide(exceptionFragment);
		}
		if (doneFragment != null) {
			transaction.hide(doneFragment);
		}
		if (invalidFragment != null) {
			transaction.hide(invalidFragment);
		}
		// The first and last tabs use their own unselected drawables, and the middle two share
		// one, matching the distinct selected drawables in switchTab.
		inProgressTab.setBackgroundResource(R.drawable.tab5_1_tebl_j);
		inProgressTab.setTextColor(Color.parseColor("#666666"));
		exceptionTab.setBackgroundResource(R.drawable.tab5_1_tebl_ja);
		exceptionTab.setTextColor(Color.parseColor("#666666"));
		doneTab.setBackgroundResource(R.drawable.tab5_1_tebl_ja);
		doneTab.setTextColor(Color.parseColor("#666666"));
		invalidTab.setBackgroundResource(R.drawable.tab5_1_tebl_jaa);
		invalidTab.setTextColor(Color.parseColor("#666666"));
	}

}
