/*
 * Holds the SuggestionFeedbackActivity given at construction and routes each click to that
 * activity's hasContent, showDiscardDialog and finish methods. It keeps no state of its own.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

/**
 * Click listener for the exit button.
 */
class SuggestionBackListener implements View.OnClickListener {
    final SuggestionFeedbackActivity activity;

    SuggestionBackListener(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // If text has been typed, the user must confirm discarding it. An empty form closes at
        // once.
        if (activity.hasContent()) {
            activity.showDiscardDialog();
        } else {
            activity.finish();
        }
    }
}
