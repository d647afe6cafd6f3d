/*
 * Click handler for an OtherCarriageFragment that shows the loading state of its loading layout
 * and a toast through the fragment's context.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.view.View;

import cn.velmeno.partner.ui.ToastUtil;

class OtherCarriageReloadClickListener implements View.OnClickListener {
    
    final OtherCarriageFragment fragment;
    
    OtherCarriageReloadClickListener(OtherCarriageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
        ToastUtil.show(fragment.context, "加载数据");
    }
}
