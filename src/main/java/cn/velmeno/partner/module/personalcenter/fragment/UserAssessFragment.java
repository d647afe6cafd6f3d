/*
 * Shows a driver's ratings as a paged, pull-to-refresh list inside DriverDetailsActivity.
 * createView builds the list, its header and the empty view, then loadFromArguments reads the
 * driver id and calls requestFirstPage. Reaching the last item calls loadNextPage, which does
 * nothing once endReached is set. Both requests post the same form and differ only in their
 * callback. Paging state lives in page and endReached, which resetPaging sets back together.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseFragment2;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.model.DriverAssesses;
import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util2.PreferenceHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UserAssessFragment extends BaseFragment2 {

    LoadingLayout loadingLayout;
    PullToRefreshListView listView;
    private View emptyView;
    private Button retryButton;
    ImageView errorImage;
    TextView errorText;
    QuickAdapter<DriverAssesses.Data.Data2> adapter;

    private DriverDetailsActivity activity;
    List<DriverAssesses.Data.Data2> assessList;
    /**
     * Created with the fragment and handed to the activity in onAttach, so the activity can post
     * messages back to this fragment.
     */
    public Handler handler = new UserAssessHandler(this);

    String driverId;      // 司机id
    /**
     * While true, loadNextPage sends nothing; resetPaging clears it.
     */
    boolean endReached;
    /**
     * One-based page number sent as the "page" field of each request.
     */
    int page = 1;
    TextView totalText;    // 累计评价次数

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast throws ClassCastException if the host is not a DriverDetailsActivity, so this
        // fragment can only be attached there.
        this.activity = (DriverDetailsActivity) activity;
        this.activity.setAssessHandler(handler);
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onAttach");
    }


    /**
     * Each lifecycle override from here to onDetach only calls super and sets the shared logger
     * tag to its own name, so later log lines carry the latest lifecycle step.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("UserAssessFragment____onDetach");
    }


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View convertView = inflater.inflate(R.layout.fragment_user_assess, container, false);

        loadingLayout = (LoadingLayout) convertView.findViewById(R.id.loading_layout_assess);
        listView = (PullToRefreshListView) convertView.findViewById(R.id.listView_assess);
        errorImage = (ImageView) convertView.findViewById(R.id.error_image);
        errorText = (TextView) convertView.findViewById(R.id.error_text);
        retryButton = (Button) convertView.findViewById(R.id.retry_button);

        // The retry button and a tap on the loading layout both trigger a reload, through separate
        // listener classes.
        retryButton.setOnClickListener(new ReloadClickListener(this));
        loadingLayout.setOnClickListener(new EmptyReloadClickListener(this));

        // setupList resets paging and binds the adapter before the list is shown loading or any
        // request starts.
        setupList();
        loadingLayout.showLoading();

        listView.setOnRefreshListener(new PullRefreshListener(this));
        // Reaching the last visible row is what drives loadNextPage.
        listView.setOnLastItemVisibleListener(new LoadMoreListener(this));

        // Inflated with a null parent, with its spinner hidden and only the message kept, then
        // laid over the whole activity content and used as the list's empty view.
        emptyView = inflater.inflate(R.layout.loading_layout, null);
        View progressBar = emptyView.findViewById(R.id.loading);
        TextView message = (TextView) emptyView.findViewById(R.id.message);
        progressBar.setVisibility(View.GONE);
        message.setText("暂无评价记录！");
        getActivity().addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);


        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        View topView = inflater.inflate(R.layout.assess_top_view, listView, false);
        topView.setLayoutParams(params);
        // The header goes into the inner ListView returned by getRefreshableView, so it scrolls
        // above the rating rows.
        listView.getRefreshableView().addHeaderView(topView);
        totalText = (TextView) topView.findViewById(R.id.total_text);

        // Called last, because requestFirstPage calls listView.startLoading and needs the list to
        // be set up already.
        loadFromArguments();

        return convertView;
    }

    @Override
    protected void initView(View convertView) {
    }

    private void loadFromArguments() {
        Bundle args = getArguments();
        if (args != null) {
            // The driver id is read with getSerializable and cast to String. With no arguments,
            // driverId stays null and no request is sent.
            driverId = (String) args.getSerializable("driver_id");
            requestFirstPage(driverId);
        }
    }


    final void resetPaging() {
        this.endReached = false;
        this.page = 1;
    }

    void loadNextPage(String driverId) {
        if (!this.endReached) {
            this.listView.startLoading();

            Map<String, String> params = new HashMap<>();
            // Example: after resetPaging this sends page "1" with page_size "20".
            params.put("page", "" + this.page);
            params.put("page_size", "20");
            params.put("driver_id", driverId);
            // form_token and time come from two separate currentTimeMillis calls, so they can
            // differ by a millisecond. sign and token fall back to the stored default when
            // missing.
            params.put("form_token", System.currentTimeMillis() + "");
            params.put("time", System.currentTimeMillis() + "");
            params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
            params.put("token", PreferenceHelper.getInstance().getString("token", ""));
            // Both requests share the tag "assess_records_request". Only the callback,
            // AssessNextPageCallback here, differs from requestFirstPage.
            NetworkManager.postForm("https://api.freight.example/fleet/assessList", params, new AssessNextPageCallback(this), "assess_records_request", context);
        }
    }

    /**
     * Ignores endReached and sends whatever page currently holds, which is 1 only after
     * resetPaging.
     */
    final void requestFirstPage(String driverId) {
        this.listView.startLoading();

        Map<String, String> params = new HashMap<>();
        params.put("page", "" + this.page);
        params.put("page_size", "20");
        params.put("driver_id", driverId);
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/fleet/assessList", params, new AssessListCallback(this), "assess_records_request", context);
    }

    private void setupList() {
        resetPaging();
        listView.reset();
        // The adapter is bound to the assessList field as it stands at this point.
        this.adapter = new AssessAdapter(this, context,
                R.layout.item_assess, assessList);
        listView.setAdapter(this.adapter);
    }

}
