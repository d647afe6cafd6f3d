/*
 * Task that makes the given view visible; PopupDelayClickListener posts it 500 ms after opening
 * the folder popup.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;

class ShowViewRunnable implements Runnable {

    final PopupDelayClickListener owner;
    private final View view;

    ShowViewRunnable(PopupDelayClickListener owner, View anchor) {
        this.owner = owner;
        this.view = anchor;
    }

    @Override public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
