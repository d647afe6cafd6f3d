/*
 * Same contract as BaseFragment but built on android.app.Fragment. createView builds the root view
 * only on the first onCreateView, later calls return the cached rootView, and onDestroyView
 * removes it from its parent so the next onCreateView can reuse it.
 */
package cn.velmeno.partner.base;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * android.app.Fragment基类
 */
public abstract class BaseFragment2 extends Fragment {
    protected View rootView = null;
    public Context context = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (context == null) {
            // The host activity is stored as context once, before the superclass onCreate runs,
            // and is never updated.
            context = getActivity();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = createView(inflater, container, savedInstanceState);
        }
        // Called on every onCreateView, even when rootView was cached, so subclass initialisation
        // must cope with being repeated on the same view.
        initView(rootView);// 初始化界面
        return rootView;
    }

    // 创建视图
    public abstract View createView(LayoutInflater inflater,
                                    ViewGroup container, Bundle savedInstanceState);

    // 初始化界面
    protected abstract void initView(View v);

    // 这里释放onCreateView中的view
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            if (rootView == null) {
                return;
            }
            // A view that still has a parent cannot be added to another ViewGroup, so detaching it
            // here lets the next onCreateView return the cached view into a new container.
            parent.removeView(rootView);
        }
    }
}
