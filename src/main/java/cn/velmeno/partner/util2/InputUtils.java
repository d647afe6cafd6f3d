/*
 * Soft keyboard helpers for an EditText, plus a hit test that tells whether a touch falls outside
 * an EditText's bounds.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * @desc 输入工具类
 */
public class InputUtils {

    /**
     * 显示键盘
     *
     * @param editText 编辑框
     */
    public static void showKeyboard(EditText editText) {
        // Flag 0 asks for the keyboard without the SHOW_IMPLICIT or SHOW_FORCED flags.
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示键盘
        inputMethodManager.showSoftInput(editText, 0);
    }

    /**
     * 隐藏键盘
     *
     * @param editText 编辑框
     */
    public static void hideKeyboard(EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides by window token, so the keyboard closes for that window whichever view holds
        // focus.
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    /**
     * 是否触摸在外部
     */
    public static boolean isTouchOutside(View view, MotionEvent event) {
        boolean touchOutside = false;
        // Returns false for null or for any view that is not an EditText, so only an EditText can
        // report an outside touch.
        if (view != null && (view instanceof EditText)) {
            int[] editTextPosition = new int[2];
            view.getLocationInWindow(editTextPosition);

            int left = editTextPosition[0];
            int top = editTextPosition[1];
            int bottom = top + view.getHeight();
            // The bounds are in window coordinates from getLocationInWindow and are compared
            // directly with event.getX and getY, so the event must carry coordinates in that
            // frame. The comparisons are strict, so a touch exactly on an edge counts as outside.
            int right = left + view.getWidth();

            // 触摸坐标是否在编辑框
            if ((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event.getY() < bottom))
                touchOutside = false;
            else
                touchOutside = true;
        }
        return touchOutside;
    }

}
