/*
 * Timer task that asks the input method manager to show the soft keyboard for the feedback text
 * field of SuggestionFeedbackActivity when the timer fires.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

class ShowFeedbackKeyboardTask extends TimerTask {
    final SuggestionFeedbackActivity activity;

    ShowFeedbackKeyboardTask(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) activity.contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flags 0 asks for neither implicit nor forced display.
        imm.showSoftInput(activity.contentEditText, 0);
    }
}
