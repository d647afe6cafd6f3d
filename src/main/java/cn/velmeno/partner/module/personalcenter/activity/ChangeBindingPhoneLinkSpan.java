/*
 * Clickable text span in ChangeBundingPhoneActivity that asks for a voice verification code when
 * tapped. It draws itself in the text's link color with no underline.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

class ChangeBindingPhoneLinkSpan extends ClickableSpan {
    final ChangeBundingPhoneActivity activity;

    ChangeBindingPhoneLinkSpan(ChangeBundingPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // Clicks delivered from any view other than a TextView are ignored.
        if (widget instanceof TextView) {
            activity.sendVoiceCode();
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(ds.linkColor);
        // Configure whether it is underlined
        ds.setUnderlineText(false);
    }
}
