/*
 * Handler bound to a UserAssessFragment. Its switch on msg.what has no cases, so handleMessage has
 * no effect for any message.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.os.Handler;
import android.os.Message;

class UserAssessHandler extends Handler {
        
        final UserAssessFragment fragment;
        
        UserAssessHandler(UserAssessFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            }
        }
    }
