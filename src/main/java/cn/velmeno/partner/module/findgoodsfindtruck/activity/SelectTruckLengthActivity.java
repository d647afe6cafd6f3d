/*
 * Lets the user pick a truck length from a grid loaded from the server, with an input dialog for
 * typing another length. It follows the same flow as the goods-type screen and reuses that
 * screen's layout and grid item. It uses a different dialog builder and its own listeners and
 * callback, each given this activity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.TruckLength;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.dialog.DialogBuilder;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.List;

/**
 * 选择车长
 */
public class SelectTruckLengthActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    private Button rightButton;
    LoadingLayout loadingLayout;
    private MyGridView gridView;
    private Button leftButton;

    QuickAdapter<TruckLength.Data> adapter;
    /**
     * Handed to TruckLengthAdapter as its data list when the adapter is built.
     */
    List<TruckLength.Data> lengths;
    List<TruckLength.Data> selectedLengths;
    String code;
    String desc;
    boolean isOther;
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Reuses the goods-type layout, so this screen depends on the same view ids:
        // loadingLayout, gridView, actionButton and the title bar.
        setContentView(R.layout.activity_select_goods_type);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        gridView = (MyGridView) findViewById(R.id.gridView);
        leftButton = (Button) findViewById(R.id.actionButton);
        // The action button and the loading layout each start a reload through their own listener.
        leftButton.setOnClickListener(new TruckLengthReloadClickListener(this));
        loadingLayout.setOnClickListener(new TruckLengthRetryClickListener(this));
        initAdapter();
        // The request starts from initView right after the adapter is attached, and the loading
        // state stays until TruckLengthLoadCallback handles the result.
        loadingLayout.showLoading();
        loadTruckLengths();
    }


    /**
     * 显示其他车辆长度对话框
     */
    void showOtherInputDialog(String text) {
        // DialogBuilder uses its own method names: dialog type 3, input prefilled with text, first
        // button 取消 and second button 确认, which goes to TruckLengthCustomInputListener.
        DialogBuilder builder = new DialogBuilder(this);
        builder.setTitle("提示").setDialogType(3).setInputText(text)
                .setHint("请输入其他车辆长度")
                .setFirstButton("取消", new TruckLengthRefreshListener(this))
                .setSecondButton("确认", new TruckLengthCustomInputListener(this)).show4();
    }

    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // is_other defaults to false, and all three fields keep their defaults when there is no
        // intent.
        if (intent != null) {
            code = intent.getStringExtra("code");
            desc = intent.getStringExtra("desc");
            isOther = intent.getBooleanExtra("is_other", false);
        }
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.titleView);
        backButton = (Button) findViewById(R.id.backButton);
        rightButton = (Button) findViewById(R.id.rightButton);

        titleView.setText("选择车辆长度");
        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new TruckLengthBackClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }


    private void initAdapter() {
        // Each length cell uses the goods-type grid item layout.
        adapter = new TruckLengthAdapter(SelectTruckLengthActivity.this, context,  R.layout.grid_goods_type_item, lengths);
        gridView.setAdapter(adapter);
    }
    
    @Override
    protected void loadData() {

    }

    /**
     * 加载车辆长度列表
     */
    final void loadTruckLengths() {
        NetworkManager.get("https://api.freight.example/orders/getCartLengthDescList", new TruckLengthLoadCallback(this), context);
    }
}
