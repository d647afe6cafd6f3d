/*
 * Android Handler holding an OtherCarriageFragment; handleMessage ignores every message, since its
 * switch has only an empty default.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.os.Handler;
import android.os.Message;

class OtherCarriageHandler extends Handler {

    final OtherCarriageFragment carriageFragment;

    OtherCarriageHandler(final OtherCarriageFragment fragment) {
        this.carriageFragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            default:
                break;
        }
    }
}
