/*
 * TimerTask that asks the input method manager to show the soft keyboard for the phone field; it
 * runs on the Timer's own thread whenever it is scheduled.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowKeyboardTask2 extends TimerTask {
    final ChangeBundingPhoneActivity activity;

    ShowKeyboardTask2(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.phoneEdit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(activity.phoneEdit, 0);

    }
}
