/*
 * Opens the folder popup at the bottom-start of the tapped view, with a vertical offset taken from
 * resources. It also makes a given view visible 500 ms later through ShowViewRunnable.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.Gravity;
import android.view.View;

import cn.velmeno.partner.R;

class PopupDelayClickListener implements View.OnClickListener {

    final ImageMainActivity activity;
    private final View anchor;

    PopupDelayClickListener(ImageMainActivity activity, View anchor) {
        this.activity = activity;
        this.anchor = anchor;
    }

    @Override public void onClick(View view) {
        // 延迟显示传入的视图
        anchor.postDelayed(new ShowViewRunnable(this, anchor), 500);
        // 显示popupWindow
        activity.folderPopupWindow.showAt(view, Gravity.BOTTOM | Gravity.START, 0, activity.getResources().getDimensionPixelSize(R.dimen.popupwindow_bottom_offset));
    }

}
