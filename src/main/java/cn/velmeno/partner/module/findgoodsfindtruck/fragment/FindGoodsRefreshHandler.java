/*
 * Handler that reloads FindGoodsFragment's goods when a message with what equal to 1 arrives. It
 * shows the loading layout, resets paging, then loads; any other message code is ignored.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

class FindGoodsRefreshHandler extends Handler{

    final FindGoodsFragment fragment;
    FindGoodsRefreshHandler(FindGoodsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.loadingLayout.showLoading();
                fragment.resetPaging();
                fragment.loadGoods();
                break;
        }
    }
}
