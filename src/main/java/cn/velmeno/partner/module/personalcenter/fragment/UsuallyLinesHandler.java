/*
 * Handler for a UsuallyLinesFragment. On message 1 it stores the DriverDetails.Data carried in
 * msg.obj as the fragment's details, then passes them to showLines; it ignores any other message.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.DriverDetails.Data;

class UsuallyLinesHandler extends Handler {
    
    final UsuallyLinesFragment fragment;
    
    UsuallyLinesHandler(UsuallyLinesFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                fragment.details = (Data) msg.obj;
                fragment.showLines(fragment.details);
                break;
        }
    }
}
