/*
 * Lists the user's result records for one year and month from the dealLog/userResults endpoint,
 * ten per page. createView reads "year" and "month" from the arguments, resets paging and requests
 * the first page with order type "2". Pull-to-refresh, last-item-visible, reload-button and
 * loading-layout clicks go to separate listener classes that hold this fragment. requestData and
 * loadMoreData send the same form and differ only in the callback and request tag, and both read
 * the shared page field. The host must be MyAchievementActivity, which receives this fragment's
 * handler in onAttach.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseFragment2;
import cn.velmeno.partner.model.MyAchievement;
import cn.velmeno.partner.module.personalcenter.activity.MyAchievementActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelfCarriageFragment extends BaseFragment2 {

	PullToRefreshListView listView;
	QuickAdapter<MyAchievement.Data.Data2> adapter;
	List<MyAchievement.Data.Data2> dataList;
	private View emptyView;
	LoadingLayout loadingLayout;
	ImageView emptyImage;
	TextView emptyText;
	private Button reloadButton;
	/**
	 * 1-based page number sent as "page"; neither request method changes it, and resetPaging sets
	 * it back to 1.
	 */
	int page = 1;

	private MyAchievementActivity achievementActivity;
	String year, month;
	/**
	 * While true, loadMoreData sends nothing; resetPaging clears it.
	 */
	boolean isLoadingMore;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast throws ClassCastException if the fragment is attached to any other activity.
		achievementActivity = (MyAchievementActivity) activity;
		// handler is initialized with its declaration when the fragment is constructed, so it is
		// already non-null here.
		achievementActivity.setMessageHandler(handler);
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onCreate");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onActivityCreated");
	}

	@Override
	public void onStart() {
		super.onStart();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onStart");
	}

	@Override
	public void onResume() {
		super.onResume();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onStop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onDestroy");
	}

	@Override
	public void onDetach() {
		super.onDetach();
		ELogger.getDefaultInstance().setTag("SelfCarriageFragment____onDetach");
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.layout_achievement_page, container, false);

		loadingLayout = (LoadingLayout) view.findViewById(R.id.loading_layout);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_data_items);
		emptyImage = (ImageView) view.findViewById(R.id.iv_status_image);
		emptyText = (TextView) view.findViewById(R.id.tv_status_text);
		listView.setOnRefreshListener(new SelfCarriageRefreshListener(this));
		listView.setOnLastItemVisibleListener(new SelfCarriageLoadMoreListener(this));

		reloadButton = (Button) view.findViewById(R.id.bt_reload);
		reloadButton.setOnClickListener(new SelfCarriageReloadClickListener(this));
		loadingLayout.setOnClickListener(new SelfCarriageRetryClickListener(this));

		// The adapter is built over whatever list dataList refers to at this moment.
		setupAdapter();
		// Inflated without a parent and added full-screen to the activity content, so the list can
		// show it when the adapter is empty.
		emptyView = inflater.inflate(R.layout.empty_view, null);
		emptyView.findViewById(R.id.iv_empty_loading).setVisibility(View.GONE);
		((TextView) emptyView.findViewById(R.id.tv_empty_text)).setText("暂无自运运单记录！");
		getActivity().addContentView(emptyView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
				.MATCH_PARENT));
		listView.setEmptyView(emptyView);
		loadingLayout.showContent();


		Bundle extras = getArguments();
		// Without arguments no request is made and only the error toast is shown.
		if (extras != null) {
			year = extras.getString("year");
			month = extras.getString("month");
			// Resetting first guarantees the first request asks for page 1 with the load-more
			// guard cleared.
			resetPaging();
			requestData(year, month, "2");
		} else {
			ToastUtil.show(context, "参数异常，请稍后再试");
		}

		return view;
	}

	@Override
	protected void initView(View view) {

	}

	final void resetPaging() {
		isLoadingMore = false;
		page = 1;
	}

	/**
	 * page_size is fixed at 10, so page 2 asks for items 11 to 20; year and month are sent as
	 * given, even if null.
	 */
	void requestData(String year, String month, String order) {
		String url = "https://api.example/dealLog/userResults";
		Map<String, String> param = new HashMap<>();
		param.put("page", page + "");
		param.put("page_size", "10");
		param.put("order_type", order);
		param.put("year", year);
		param.put("month", month);
		param.put("form_token", System.currentTimeMillis() + "");
		param.put("time", System.currentTimeMillis() + "");
		param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		param.put("token", PreferenceHelper.getInstance().getString("token", ""));

		NetworkManager.postForm(url, param, new SelfCarriageOrderCallback(this), "pull_down_load_my_address_list",
				context);
	}

	/**
	 * Identical form to requestData, but it goes through a different callback and tag and only
	 * when no load-more is marked in progress.
	 */
	final void loadMoreData(String year, String month, String order) {
		if (!isLoadingMore) {
			String url = "https://api.example/dealLog/userResults";
			Map<String, String> param = new HashMap<>();
			param.put("page", page + "");
			param.put("page_size", "10");
			param.put("order_type", order);
			param.put("year", year);
			param.put("month", month);
			param.put("form_token", System.currentTimeMillis() + "");
			param.put("time", System.currentTimeMillis() + "");
			param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
			param.put("token", PreferenceHelper.getInstance().getString("token", ""));

			NetworkManager.postForm(url, param, new SelfCarriageOrderAppendCallback(this),
					"pull_up_load_my_address_more", context);
		}
	}

	final void setupAdapter() {
		adapter = new SelfCarriageOrderAdapter(this, context, R.layout.layout_item_achievement, dataList);
		listView.setAdapter(adapter);
	}

	/**
	 * Public so the host activity can post messages to this fragment; set at construction, before
	 * onAttach hands it over.
	 */
	public Handler handler = new SelfCarriageHandler(this);
}
