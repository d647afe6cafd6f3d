/*
 * Handler for FindGoodsFindTruckFragment. On message code 0x0001 it calls showTab(2) and posts
 * refresh event 102; it ignores every other code.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.event.EventRefresh;

import de.greenrobot.event.EventBus;

class FindGoodsFindTruckHandler extends Handler {

    final FindGoodsFindTruckFragment fragment;

    FindGoodsFindTruckHandler(FindGoodsFindTruckFragment fragment) {
        this.fragment = fragment;
    }

    //切换到第2个标签，并刷新
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x0001:
                fragment.showTab(2);
                // 102 is the same refresh code that AssignDriverCallback posts after a successful
                // assignment.
                EventBus.getDefault().post(new EventRefresh(true, 102));
                break;
            default:
                break;
        }
    }


}
