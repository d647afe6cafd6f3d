/*
 * Thread that prepares a Looper, lets the owner's handler initialise on it if one exists, then
 * blocks in the message loop.
 */
package cn.velmeno.partner.util.log;

import android.os.Looper;

class LooperThread extends Thread {
    final LogListener owner;

    LooperThread(LogListener ELogListener) {
        owner = ELogListener;
    }

    @Override
    public void run() {
        Looper.prepare();

        if (owner.handler != null) {
            owner.handler.init();
        }
        Looper.loop();
    }
}
