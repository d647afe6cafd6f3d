/*
 * Opens SearchOrderActivity from the orders screen through ActivityLauncher, using the fragment's
 * context. The tapped view itself is never read.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.view.View;

import cn.velmeno.partner.module.myorders.activity.SearchOrderActivity;
import cn.velmeno.partner.util2.ActivityLauncher;

class MyOrdersSearchClickListener implements View.OnClickListener {

    final MyOrdersFragment fragment;

    MyOrdersSearchClickListener(MyOrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // 打开搜索界面
        ActivityLauncher.start(fragment.context, SearchOrderActivity.class);
    }
}
