/*
 * Submit handler for SuggestionFeedbackActivity that sends the feedback text only when it has at
 * least 5 characters. Otherwise it warns with a toast and raises the keyboard on the text field.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.velmeno.partner.ui.ToastUtil;

/**
 * Click listener for the submit button.
 */
class SubmitFeedbackClickListener implements View.OnClickListener {
    final SuggestionFeedbackActivity activity;

    SubmitFeedbackClickListener(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.contentEditText.getText().toString();
        // Length counts every character, spaces included: 4 characters fail, while 5 spaces pass.
        if (content.length() >= 5) {
            activity.submitFeedback(content);
        } else {
            ToastUtil.show(activity.context, "亲，建议反馈不得少于5个字哦！");
            InputMethodManager imm = (InputMethodManager) activity.contentEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(activity.contentEditText, 0);
        }
    }
}
