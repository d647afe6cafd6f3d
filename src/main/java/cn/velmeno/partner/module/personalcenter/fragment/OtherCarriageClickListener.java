/*
 * Click handler that switches an OtherCarriageFragment's loading layout into its loading state
 * when the bound view is tapped.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.view.View;

class OtherCarriageClickListener implements View.OnClickListener {
    
    final OtherCarriageFragment fragment;
    
    OtherCarriageClickListener(OtherCarriageFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.loadingLayout.showLoading();
    }
}
