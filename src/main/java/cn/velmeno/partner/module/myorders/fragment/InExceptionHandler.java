/*
 * Handler that reloads InExceptionFragment on request. A message whose what is 1 shows the loading
 * overlay, resets paging and requests the first page. Every other code is ignored.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.os.Handler;
import android.os.Message;

class InExceptionHandler extends Handler {

    final InExceptionFragment fragment;

    InExceptionHandler(InExceptionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 1:
                fragment.loadingLayout.showLoading();
                fragment.resetPaging();
                fragment.loadFirstPage();
                break;
            default:
                break;
        }
    }
}
