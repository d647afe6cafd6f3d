/*
 * Lets the user pick one or more required truck types from a grid loaded from the server and
 * returns them to the caller. Chosen items collect in the selectedTypes set. The back key asks for
 * confirmation when that set is not empty. The title bar's 确定 button leads to submitSelection,
 * which filters, sorts and joins the choice into an id string and a display string. Reloads,
 * dialog buttons and the loaded list are handled by listener and callback classes in this package
 * that are given this activity.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.TruckType;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.MyGridView;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.ui.dialog.InputBuilder;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectTruckTypeActivity extends BaseActivity {

    private TextView titleView;
    private Button backButton;
    private Button rightButton;
    LoadingLayout loadingLayout;
    MyGridView gridView;
    private Button leftButton;

    QuickAdapter<TruckType.Data> adapter;
    List<TruckType.Data> truckTypes;
    /**
     * A HashSet, so adding the same item twice keeps one entry; equality is decided by
     * TruckType.Data.
     */
    Set<TruckType.Data> selectedTypes = new HashSet<>();
    /**
     * Read from the caller's "code" extra as a string array.
     */
    String[] codes;
    String newTruck;
    String newTruckValue;
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_truck_type);
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        gridView = (MyGridView) findViewById(R.id.truckTypeGridView);
        leftButton = (Button) findViewById(R.id.actionButton);
        leftButton.setOnClickListener(new TruckTypeReloadClickListener(this));
        loadingLayout.setOnClickListener(new TruckTypeRetryClickListener(this));

    }



    @Override
    protected void initListener() {
        Intent intent = getIntent();
        codes = intent.getStringArrayExtra("code");
        newTruck = intent.getStringExtra("new_truck");
        // Unlike the goods and length screens, the loading state and the GET request start in
        // initListener here.
        loadingLayout.showLoading();
        loadTruckTypes();
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.titleView);
        backButton = (Button) findViewById(R.id.backButton);
        rightButton = (Button) findViewById(R.id.rightButton);

        titleView.setText("选择需求车型");
        rightButton.setText("确定");

        backButton.setOnClickListener(new TruckTypeNavigateClickListener(this));
        rightButton.setOnClickListener(new TruckTypeActionClickListener(this));
    }

    /**
     * True only for a non-null, non-empty set.
     */
    final boolean hasSelection() {
        return selectedTypes != null && selectedTypes.size() > 0;
    }

    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // The back key is always consumed: with a selection it opens the abandon dialog, and with
        // none it finishes at once; other keys get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(hasSelection()) confirmAbandon();
            else finish();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        
        return b;
    }

    /**
     * 确认 goes to TruckTypeDismissFinishListener and 取消 to TruckTypeDismissListener.
     */
    final void confirmAbandon() {
        AlertBuilder builder = new AlertBuilder(SelectTruckTypeActivity.this);
        builder.setTitle("提示").setMessage("您确认放弃选择需求车型吗？").setStyle(3)
                .setPositiveButton("取消", new TruckTypeDismissListener(this))
                .setNegativeButton("确认", new TruckTypeDismissFinishListener(this)).show2();
    }

    @Override
    protected void loadData() {
    }

    /**
     * 提交选择结果
     */
    final void submitSelection() {
        if(selectedTypes != null && selectedTypes.size() > 0) {
            String upload = "";
            String desc = "";
            // 排除“其他”及 id 为 1000 的车型
            List<TruckType.Data> list = new ArrayList<>(selectedTypes);
            List<TruckType.Data> others = new ArrayList<>();
            for(int i = 0; i < list.size(); i++) {
                TruckType.Data data = list.get(i);
                if("其他".equals(data.desc)) others.add(data);
            }
            // removeAll drops every entry equal to one collected, so all items described as 其他 go
            // in one step.
            list.removeAll(others);

            List<TruckType.Data> id1000List = new ArrayList<>();
            // Runs on the list already stripped of 其他 items and removes every entry whose id is
            // "1000".
            for(int i = 0; i < list.size(); i++) {
                TruckType.Data data = list.get(i);
                if("1000".equals(data.id)) id1000List.add(data);
            }
            list.removeAll(id1000List);

            SelectTruckTypeComparator comparator = new SelectTruckTypeComparator(this);
            // The order comes from SelectTruckTypeComparator, which is given this activity.
            Collections.sort(list, comparator);

            // Ids are joined with commas and descriptions with three spaces, with no separator
            // after the last; e.g. items with ids 3 and 7 give upload "3,7".
            for(int i = 0; i < list.size(); i++) {
                upload += list.get(i).id;
                desc += list.get(i).desc;
                if(i != list.size() - 1) {
                    upload += ",";
                    desc += "   ";
                }

            }
            // If every selected item was filtered out, upload and desc are empty strings and the
            // result is still RESULT_OK.
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("upload", upload);
            bundle.putSerializable("desc", desc);
            // newTruckValue is returned as it stands; this class itself never assigns it.
            bundle.putSerializable("new_truck", newTruckValue);
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // With nothing selected, the screen stays open and a toast asks for at least one type.
            ToastUtil.show(context, "请选择至少一种需求车型");
        }
    }

    /**
     * 加载车型列表
     */
    final void loadTruckTypes() {
        NetworkManager.get("https://api.freight.example/orders/getCartDetailAll", new TruckTypeCallback(this), context);
    }

    /**
     * 显示其他车型输入框
     */
    void showOtherInputDialog(String text) {
        // Prefills the input with text; 取消 goes to DismissDialogListener and 确认 to
        // OtherTypeInputListener.
        InputBuilder builder = new InputBuilder(SelectTruckTypeActivity.this);
        builder.setTitle("提示").setStyle(3).setInputText(text)
                .setInputHint("请输入其他车型")
                .setPositiveButton("取消", new DismissDialogListener(this))
                .setNegativeButton("确认", new OtherTypeInputListener(this)).show3();
    }





}
