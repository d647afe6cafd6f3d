/*
 * Dialog button callback that dismisses the dialog and does nothing else; the held
 * SuggestionFeedbackActivity is never used.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.Dialog;

import cn.velmeno.partner.ui.dialog.DialogClickCallback;

/**
 * Dismiss listener.
 */
class SuggestionDismissListener implements DialogClickCallback {
    final SuggestionFeedbackActivity activity;

    SuggestionDismissListener(SuggestionFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(Dialog dialog, int which) {
        dialog.dismiss();
    }
}
