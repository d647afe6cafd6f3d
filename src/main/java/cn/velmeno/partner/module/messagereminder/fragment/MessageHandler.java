/*
 * Runs messages on the thread whose looper it was created with. A message with what 1 returns the
 * fragment to its loading state and posts its refresh task with a delay, and other what codes are
 * ignored.
 */
package cn.velmeno.partner.module.messagereminder.fragment;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {

    final MessageReminderFragment fragment;

    MessageHandler(MessageReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // what == 1: reload the messages after a short delay
            case 1:
                fragment.loadingLayout.showLoading();
                fragment.handler.postDelayed(fragment.refreshTask, 500L);
                break;
        }
    }
}
