/*
 * Support-library fragment base that keeps one root view for the fragment's lifetime. createView
 * is called only while rootView is null, so later onCreateView calls hand back the same view.
 * onDestroyView detaches that view from its old parent so it can be attached again.
 */
package cn.velmeno.partner.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 碎片基类
 */
public abstract class BaseFragment extends Fragment {
	protected View rootView = null;
	public Context context = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if (context == null) {
			// context is taken from the host activity once, before super.onCreate, and is not
			// refreshed afterwards.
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
		// initView runs on every onCreateView, including when the cached rootView is reused, so
		// subclass code here may run more than once on the same view.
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
			parent.removeView(rootView);
		}
	}
}
