/*
 * Handler for a TruckInformationFragment. On message 1 it stores the DriverDetails.Data from
 * msg.obj on the fragment, then passes it to showData; it ignores any other message.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.DriverDetails.Data;

class TruckInformationHandler extends Handler {
        
        final TruckInformationFragment fragment;
        
        TruckInformationHandler(TruckInformationFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                fragment.data = (Data) msg.obj;
                fragment.showData(fragment.data);
                break;
            }
        }
    }
