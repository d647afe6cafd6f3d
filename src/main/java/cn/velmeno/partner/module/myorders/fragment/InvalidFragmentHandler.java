/*
 * Message handler for InvalidFragment. Message code 1 reloads the list from the first page, and
 * every other code is ignored.
 */
package cn.velmeno.partner.module.myorders.fragment;

import android.os.Handler;
import android.os.Message;

class InvalidFragmentHandler extends Handler {
    final InvalidFragment fragment;

    InvalidFragmentHandler(InvalidFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // 加载第一页
                fragment.loadingLayout.showLoading();
                // The loading view is shown first, and paging is reset before loadFirstPage runs.
                fragment.resetPaging();
                fragment.loadFirstPage();
                break;
            default:
                break;
        }
    }
}
