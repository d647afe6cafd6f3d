/*
 * Clickable text span on the retrieve-password screen that requests a voice code when it is tapped
 * inside a TextView.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

/*package*/class LinkClickableSpan extends ClickableSpan {

	final RetrievePasswordActivity activity;

	LinkClickableSpan(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View widget) {
		if (widget instanceof TextView) {
			// 请求语音验证码
			activity.requestVoiceCode();
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		ds.setColor(ds.linkColor);
		// Drawn in the paint's link color without an underline.
		ds.setUnderlineText(false);
	}
}
