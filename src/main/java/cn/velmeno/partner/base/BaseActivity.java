/*
 * Base for the app's plain activities. Each instance is registered with the AppManager singleton
 * in onCreate and removed in onDestroy. Subclass setup goes through a fixed sequence of abstract
 * hooks.
 */
package cn.velmeno.partner.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import cn.velmeno.partner.app.AppManager;
import cn.velmeno.partner.ui.ToastUtil;

/**
 * Activity基类
 */
public abstract class BaseActivity extends Activity {
    public Context context;
    protected AppManager appManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appManager = AppManager.getInstance();
        appManager.addActivity(this);
        context = this;
        // The hooks run in this order on every create: bundle, views, listeners, data, then load.
        // So initListener and the later hooks always run after initView has returned.
        initBundle(savedInstanceState);
        initView();
        initListener();
        initData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ToastUtil.cancel();// 取消toast显示
        appManager.removeActivity(this);
    }

    protected abstract void initView();

    protected abstract void initBundle(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void loadData();
}
