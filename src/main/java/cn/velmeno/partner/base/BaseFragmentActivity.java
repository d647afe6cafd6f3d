/*
 * FragmentActivity base with the same lifecycle contract as BaseActivity. It registers with
 * AppManager on create, unregisters on destroy and calls the five abstract hooks in order. Unlike
 * BaseActivity, it does not cancel toasts on destroy.
 */
package cn.velmeno.partner.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.velmeno.partner.app.AppManager;

/**
 * FragmentActivity基类
 */
public abstract class BaseFragmentActivity extends FragmentActivity {
    public Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        context = this;
        // The order is bundle, views, listeners, data, load. savedInstanceState is null on a fresh
        // start and non-null when the activity is recreated.
        initBundle(savedInstanceState);
        initView();
        initListener();
        initData();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        AppManager.getInstance().removeActivity(this);
    }

    protected abstract void initBundle(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    protected abstract void loadData();
}
