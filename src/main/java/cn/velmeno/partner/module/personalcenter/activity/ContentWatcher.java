/*
 * TextWatcher that, after every edit, writes the length of the edited text into the activity's
 * countText. The other two callbacks do nothing.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Shows how many characters the feedback text holds as it is typed.
 */
class ContentWatcher implements TextWatcher {
    final SuggestionFeedbackActivity activity;

    ContentWatcher(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // An emptied field shows 0. The count is not checked against any limit here.
        activity.countText.setText(String.valueOf(s.length()));
    }
}
