/*
 * Popup dismiss listener that makes a given view invisible; it is the counterpart of
 * ShowViewRunnable, which makes a view visible.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;
import android.widget.PopupWindow;

class HideViewOnDismissListener implements PopupWindow.OnDismissListener {

    final ImageMainActivity activity;
    private final View view;

    HideViewOnDismissListener(ImageMainActivity activity, View anchor) {
        this.activity = activity;
        this.view = anchor;
    }

    @Override public void onDismiss() {
        view.setVisibility(View.INVISIBLE);
    }
}
