/*
 * Lets the user pick a goods type from a grid loaded from the server, with an input dialog for
 * typing a custom type. The previous choice arrives as intent extras, and the list is requested as
 * soon as the views are bound. Reloads, dialog buttons and the loaded result are handled by
 * listener and callback classes in this package that are given this activity.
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
import cn.velmeno.partner.model.GoodsType;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.dialog.InputBuilder;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.List;

public class SelectGoodsTypeActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    private Button rightButton;
    LoadingLayout loadingLayout;
    private MyGridView gridView;
    private Button leftButton;

    QuickAdapter<GoodsType.Data> adapter;
    List<GoodsType.Data> goodsTypes;
    List<GoodsType.Data> selectedTypes;
    /**
     * code, desc and isOther hold the caller's prior selection read from the intent; isOther is
     * false when the extra is absent.
     */
    String code;
    String desc;
    boolean isOther;
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_goods_type);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        gridView = (MyGridView) findViewById(R.id.gridView);
        leftButton = (Button) findViewById(R.id.actionButton);
        // The action button and the loading layout each start a reload through their own listener,
        // e.g. after a failed request.
        leftButton.setOnClickListener(new GoodsTypeReloadClickListener(this));
        loadingLayout.setOnClickListener(new GoodsTypeRetryClickListener(this));
        initAdapter();
        // The loading state is shown before the GET request starts; GoodsTypeLoadCallback receives
        // the result.
        loadingLayout.showLoading();
        loadGoodsTypes();
    }


    /**
     * 显示其他类型货品对话框
     */
    void showOtherInputDialog(String text) {
        // The dialog opens prefilled with text; 取消 is set as the positive button and 确认 as the
        // negative one, which goes to GoodsTypeCustomInputListener.
        InputBuilder builder = new InputBuilder(SelectGoodsTypeActivity.this);
        builder.setTitle("提示").setStyle(3).setInputText(text)
                .setInputHint("请输入其他货品类型")
                .setPositiveButton("取消", new GoodsTypeDialogRefreshListener(this))
                .setNegativeButton("确认", new GoodsTypeCustomInputListener(this)).show3();
    }


    @Override
    protected void initListener() {
        Intent intent = getIntent();
        // Extras are read only when an intent exists; otherwise code and desc stay null and
        // isOther false.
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

        titleView.setText("选择货品类型");
        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new GoodsTypeBackClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }


    private void initAdapter() {
        // The adapter gets the goodsTypes reference as it stands now and is attached to the grid
        // before the first load starts.
        adapter = new GoodsTypeAdapter(SelectGoodsTypeActivity.this, context,  R.layout.grid_goods_type_item, goodsTypes);
        gridView.setAdapter(adapter);
    }
    
    @Override
    protected void loadData() {

    }

    /**
     * 加载货品类型列表
     */
    final void loadGoodsTypes() {
        NetworkManager.get("https://api.freight.example/orders/getGoodsAttrAll", new GoodsTypeLoadCallback(this), context);
    }
}
