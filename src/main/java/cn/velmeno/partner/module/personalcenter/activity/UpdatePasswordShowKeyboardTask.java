/*
 * Timer task that shows the soft keyboard for the old-password field of UpdatePasswordActivity
 * when the timer fires, getting the input method manager from that field's context.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class UpdatePasswordShowKeyboardTask extends TimerTask {
    final UpdatePasswordActivity activity;

    UpdatePasswordShowKeyboardTask(UpdatePasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.oldPasswordEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.oldPasswordEdit, 0);
    }
}
