/*
 * A Runnable that issues the fragment's message-summary request. createView and MessageHandler
 * post it with a 500 ms delay.
 */
package cn.velmeno.partner.module.messagereminder.fragment;

class RefreshTask implements Runnable {

    final MessageReminderFragment fragment;

    RefreshTask(MessageReminderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.requestMessages();
    }
}
