/*
 * Callback for input dialog buttons, given the dialog, button code and data.
 */
package cn.velmeno.partner.ui.dialog;

import android.app.Dialog;

public interface InputClickCallback {
    /**对话框回调函数*/
    abstract void onClick(Dialog dialog, int button, Object data);
}
