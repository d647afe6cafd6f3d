/*
 * Popup that shows a supplied content view at full width, with a transparent background and its
 * own animation style. Callers open it with showAt and can limit its height by item count with
 * adjustHeight.
 */
package cn.velmeno.partner.module.multiimages;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import cn.velmeno.partner.R;

/**
 * 文件夹弹出选择框
 */
public class FolderPopupWindow extends PopupWindow {
    private Context context;
    private View contentView;

	public FolderPopupWindow(Activity context, View contentView) {
		super(context);
        this.context = context;
        this.contentView = contentView;

        this.setWidth(ViewGroup.LayoutParams.FILL_PARENT);
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// Focusable, so the popup receives key and touch input while it is open.
		this.setFocusable(true);
		this.setAnimationStyle(R.style.FolderPopupWindowStyle);
        this.setBackgroundDrawable(context.getResources().getDrawable(android.R.color.transparent));
		this.setContentView(this.contentView);
	}

    @Override public void dismiss() {
        super.dismiss();
    }

    public void showAt(View anchor, int gravity, int x, int y) {
        this.showAtLocation(anchor, gravity, x, y);
    }

    /**
     * With up to five items the popup wraps its content; beyond that the height is fixed at five
     * item heights. For example, 8 folders with a 60 px item dimension give 300 px, and the list
     * scrolls.
     */
    public void adjustHeight(int visiblePositionCount) {
        if (visiblePositionCount <= 5f) {
            this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            int height = (int)Math.round(5.0f * context.getResources().getDimension(R.dimen.defaultFolderListViewItemHeight));
            this.setHeight(height);
        }
    }

}
