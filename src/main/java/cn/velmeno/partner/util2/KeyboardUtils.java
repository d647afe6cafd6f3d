package cn.velmeno.partner.util2;

import android.view.View;

/**
 * @desc 键盘工具类
 */
public class KeyboardUtils {

    /**
     * 保持新View在键盘上(有键盘遮挡布局)
     *
     * @param root          根布局
     * @param    newView      新View("进入按钮"等)
     */
    public static void keepViewAboveKeyboard(View root, final View newView) {
        // Each call adds another listener that is never removed, so repeated calls stack
        // listeners.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardScrollListener(root, newView));
    }

}
