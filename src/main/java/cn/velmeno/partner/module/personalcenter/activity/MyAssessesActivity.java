/*
 * Shows a paged list of received assessments in a pull-to-refresh list. The list has a header view
 * for a title, a rating and a count, and a full-screen empty view with a reload button. initView
 * binds the list to an adapter over the items list and fires loadFirstPage. Later pages go through
 * loadMore, guarded by the isLoading flag, and resetPaging returns the flag and the page to their
 * start values. Both request methods post the same form fields under the tag
 * "assess_records_request" and hand this activity to their callback objects.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyAssesses.Data.Data2;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 被评价
 */
public class MyAssessesActivity extends BaseActivity implements OnClickListener{

	PullToRefreshListView listView;//主列表
	QuickAdapter<Data2> adapter;
	/**
	 * Passed to the adapter in setupAdapter; it is the list the adapter is built over.
	 */
	List<Data2> items = new ArrayList<Data2>();
	
	/**
	 * Set true by loadMore before it posts and checked at its start, so a second load-more while
	 * one is pending sends nothing; in this class only resetPaging sets it back to false.
	 */
	boolean isLoading;//加载状态
	/**
	 * One-based page number sent as "page"; neither request method here advances it.
	 */
	int page = 1;
	
	LoadingLayout loadingLayout;//网络状态模块
	
	private View emptyView;
	private LayoutInflater inflater;
	
	//自定义ListView的头部
	TextView headerTitle,headerCount;
	RatingBar ratingBar;
	
	//自定义重载控件
	TextView emptyText;
	ImageView emptyIcon;
	private Button retryButton;

	//标题栏
	private TextView titleText;
	private Button backButton;
	private Button rightButton;

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_assesses);
	}

	@Override
	protected void initView() {
		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		listView = (PullToRefreshListView) findViewById(R.id.assesses_listview);
		emptyIcon = (ImageView) findViewById(R.id.feedback_empty_icon);
		emptyText = (TextView) findViewById(R.id.feedback_empty_text);
		retryButton = (Button) findViewById(R.id.feedback_empty_retry);
		
		retryButton.setOnClickListener(new MyAssessesErrorRetryListener(this));
		loadingLayout.setOnClickListener(new MyAssessesNetworkRetryListener(this));
		// setupAdapter runs resetPaging first, so page is 1 when loadFirstPage below builds its
		// request.
		setupAdapter();
		loadingLayout.showLoading();
		
		//初始化刷新
		listView.setOnRefreshListener(new MyAssessesPullRefreshListener(this));
		//初始加载更多
		listView.setOnLastItemVisibleListener(new MyAssessesLoadMoreListener(this));
		loadFirstPage();
		
		inflater = this.getLayoutInflater();
		//listview控件空白时重新加载
		emptyView = inflater.inflate(R.layout.custom_dialog, null);
		// The dialog layout is reused as the empty view, and its button and warning text are
		// relabelled here.
		Button reload = (Button) emptyView.findViewById(R.id.btn);
		reload.setText("点击刷新");
		emptyView.setOnClickListener(new MyAssessesFooterClickListener(this));
		reload.setOnClickListener(new MyAssessesReloadClickListener(this));
		TextView myAssessestWarn = (TextView) emptyView.findViewById(R.id.background_wifi_warn);
		myAssessestWarn.setText("暂无评价记录！");
		// setEmptyView shows the empty view only while the adapter is empty, and the view has to
		// sit in the window's hierarchy to appear, so addContentView first places it over the
		// activity at full width and height.
		addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listView.setEmptyView(emptyView);//给listview空白控件赋值
		
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
		// Inflated with the list as parent but not attached, then given list-style layout params
		// so it can be added as a header row; the three header widgets are looked up from it for
		// later filling.
		View footer = getLayoutInflater().inflate(R.layout.item_of_assesses_header,listView,false);
		footer.setLayoutParams(params);
		ListView lv = listView.getRefreshableView();
		lv.addHeaderView(footer);
		headerTitle = (TextView)footer.findViewById(R.id.title);
		ratingBar = (RatingBar) footer.findViewById(R.id.assesses_rating);
		headerCount = (TextView) footer.findViewById(R.id.count);


	}

	@Override
	protected void initListener() {
		
	}

	@Override
	protected void initData() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (Button) findViewById(R.id.back_btn);
		rightButton = (Button) findViewById(R.id.save_btn);
		titleText.setText("收到的评价");
		rightButton.setVisibility(View.GONE);
		backButton.setOnClickListener(new MyAssessesBackClickListener(this));
	}

	
	@Override
	public void onClick(View v) {
		
	}

	@Override
	protected void loadData() {
		
	}

	/**
	 * 恢复加载前数据，第一页为起始位
	 */
	final  void resetPaging(){
		isLoading = false;
		page = 1;
	}
	/**
	 * 上拉加载更多数据
	 */
	final void loadMore(){
		// Skips the whole request while one started here is still pending.
		if(!isLoading){
			isLoading = true;
			listView.startLoading();
			Map<String,String> params = new HashMap<String,String>();
			params.put("page", String.valueOf(page));
			params.put("page_size", "20");
			// form_token and time both carry the current millisecond clock; sign and token come
			// from stored preferences and fall back to empty strings.
			params.put("form_token", String.valueOf(System.currentTimeMillis()));
			params.put("time", String.valueOf(System.currentTimeMillis()));
			params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
			params.put("token", PreferenceHelper.getInstance().getString("token", ""));
			NetworkManager.postForm("https://broker.freight-app.example/user/getAssessHistory", params, new MyAssessesLoadMoreCallback(this),"assess_records_request", context);
		}
	}
	/**
	 * 加载第一页数据
	 */
	final void loadFirstPage(){
		// Has no isLoading check and leaves the flag untouched; it posts the current page, which
		// is 1 right after setupAdapter.
		listView.startLoading();
		Map<String,String> params = new HashMap<String,String>();
		params.put("page", String.valueOf(page));
		params.put("page_size", "20");
		params.put("form_token", String.valueOf(System.currentTimeMillis()));
		params.put("time", String.valueOf(System.currentTimeMillis()));
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));
		NetworkManager.postForm("https://broker.freight-app.example/user/getAssessHistory", params, new MyAssessesRefreshCallback(this),"assess_records_request", context);
	}
	/**
	 * 向listview填充容器
	 */
	private void setupAdapter(){
		// Clears paging state and the list's own state before the adapter is attached, so the
		// first request asks for page 1.
		resetPaging();
        listView.reset();
		adapter = new MyAssessesAdapter(this,context,R.layout.item_assesses,items);
        listView.setAdapter(adapter);
	}

}
