/*
 * Retry click handler for a SelfCarriageFragment that, like the reload listener, shows loading,
 * resets paging and requests the stored year and month again, in that order.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.view.View;

class SelfCarriageRetryClickListener implements View.OnClickListener {
        
        final SelfCarriageFragment fragment;
        
        SelfCarriageRetryClickListener(SelfCarriageFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void onClick(View v) {
            fragment.loadingLayout.showLoading();
            
            fragment.resetPaging();
            
            fragment.requestData(fragment.year, fragment.month, "2");
        }
    }
