/*
 * On every global layout pass, scrolls a view so that a chosen focus view stays above the soft
 * keyboard, and scrolls back to the top once the keyboard is gone.
 */
package cn.velmeno.partner.util2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * @desc 键盘滚动监视器
 */
class KeyboardScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
    // 滚动视图
    private final View scrollView;
    // 焦点视图
    private final View focusView;

    KeyboardScrollListener(View rootView, View focusView) {
        this.scrollView = rootView;
        this.focusView = focusView;
    }

    @Override
    public void onGlobalLayout() {
        // 获取到程序显示的区域
        Rect r = new Rect();
        scrollView.getWindowVisibleDisplayFrame(r);

        int screenHeight = scrollView.getRootView().getHeight();
        // The height hidden below the visible frame; more than 100 px is taken to mean the
        // keyboard is open.
        int heightDifference = screenHeight - r.bottom;

        // 说明键盘显示了
        if (heightDifference > 100) {
            // 上下文坐标
            int[] resultLocation = new int[2];
            focusView.getLocationInWindow(resultLocation);
            // 相差
            int heightDifference2 = (resultLocation[1] + focusView.getHeight()) - r.bottom;
            // Scrolls by how far the focus view's bottom lies below the visible bottom: a bottom
            // at 1500 with r.bottom at 1200 scrolls to 300. A view that is already above the
            // keyboard gives a negative offset.
            scrollView.scrollTo(0, heightDifference2);
        } else {
            scrollView.scrollTo(0, 0);
        }
    }
}
