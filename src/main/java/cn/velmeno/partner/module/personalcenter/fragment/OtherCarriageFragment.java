/*
 * Shows a list of other carriage orders in a pull-to-refresh list, with a loading layout, a retry
 * button and a full-size empty view. createView inflates the layout, wires the click listeners,
 * attaches the empty view to the host activity and fills the list from the fragment arguments.
 * Later EventMyAchievement events replace both the list data and the adapter. The lifecycle
 * overrides only call the superclass and set a logger tag naming the callback.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseFragment2;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.model.MyAchievement;
import cn.velmeno.partner.model.event.EventMyAchievement;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 承运记录-其他承运
 */
public class OtherCarriageFragment extends BaseFragment2 {

    // 布局文件中的组件
    LoadingLayout loadingLayout;
    // 其他承运订单列表
    private PullToRefreshListView listView;
    // 列表适配器
    private QuickAdapter<MyAchievement.Data.Data2> adapter;
    // 列表项数据
    private List<MyAchievement.Data.Data2> items;
    // 列表内容为空时显示的界面
    private View emptyView;
    private Button retryButton;


    /**
     * Public, and built when the fragment is constructed, with a reference to this fragment.
     */
    public Handler handler = new OtherCarriageHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each lifecycle override below follows this pattern: super first, then the logger tag is
        // set to a name of the form OtherCarriageFragment____callback.
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedinstanceState) {
        super.onActivityCreated(savedinstanceState);
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ELogger.getDefaultInstance().setTag("OtherCarriageFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ohter_carriage,
                container, false);

        loadingLayout = (LoadingLayout) view.findViewById(R.id.function_loading);
        listView = (PullToRefreshListView) view.findViewById(R.id.others_carriage_order_list);

        retryButton = (Button) view.findViewById(2131361793);
        // This listener is replaced by the setOnClickListener call further down, since a view
        // keeps only one click listener.
        retryButton.setOnClickListener(new OtherCarriageClickListener(this));


        loadingLayout.setOnClickListener(
                new OtherCarriageLoadClickListener(OtherCarriageFragment.this));

        retryButton.setOnClickListener(new OtherCarriageReloadClickListener(
                OtherCarriageFragment.this));

        // 设置内容为空的时候显示
        emptyView = inflater.inflate(R.layout.view_empty, null);
        emptyView.findViewById(2131361792).setVisibility(View.GONE);
        ((TextView) emptyView.findViewById(R.id.empty_text)).setText("暂无承运运单记录！");
        // The empty view is added to the activity's content at full size rather than to this
        // fragment's own view.
        getActivity().addContentView(emptyView, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        listView.setEmptyView(emptyView);



        // Must run after listView has been found, since initAdapter sets the adapter on it.
        initAdapter();

        return view;
    }

    @Override
    protected void initView(View view) {

    }


    /**
     * 从参数中取出列表数据并设置适配器
     */
    private void initAdapter() {
        // Requires arguments holding a Serializable list under the key data; the unchecked cast
        // takes its element type on faith.
        items = (List<MyAchievement.Data.Data2>) getArguments()
                .getSerializable("data");

        adapter = new OtherCarriageOrderAdapter(OtherCarriageFragment.this,
                context, R.layout.order_list_item, items);

        listView.setAdapter(adapter);
    }

    /**
     * 收到数据更新事件后刷新列表
     */
    public void onEventMainThread(EventMyAchievement event) {
        // A null event leaves the current list untouched.
        if (event != null) {
            // Each event swaps in a new list and a new adapter, of a different class from
            // initAdapter's, rather than updating the existing adapter.
            items = (List<MyAchievement.Data.Data2>) event.getData();

            adapter = new OtherCarriageOrderListAdapter(OtherCarriageFragment.this,
                    context, R.layout.order_list_item, items);
            listView.setAdapter(adapter);
        }

    }
}
