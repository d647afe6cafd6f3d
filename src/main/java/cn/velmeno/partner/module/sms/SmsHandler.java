/*
 * Polls the SMS inbox once a second on behalf of an SmsObserver until a recent received message is
 * found.
 */
package cn.velmeno.partner.module.sms;

import android.os.Handler;
import android.os.Message;

class SmsHandler extends Handler {
    final SmsObserver owner;

    SmsHandler(SmsObserver owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                SmsInfo smsInfo = owner.querySmsInbox();
                // A null body means no received message from the last 30 seconds, so the same
                // what=1 message is scheduled again one second later. Polling stops once a message
                // is found.
                if (smsInfo.getBody() == null) {
                    Message message = owner.handler.obtainMessage();
                    message.what = 1;
                    owner.handler.sendMessageDelayed(message, 1000);
                }
                break;
            default:
                break;
        }
    }
}
