/*
 * Timer task that asks the input method manager, obtained from the phone field's context, to show
 * the soft keyboard for the phone field; the caller decides when it runs.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/*package*/class ShowKeyboardTask extends TimerTask {

	final RetrievePasswordActivity activity;

	ShowKeyboardTask(RetrievePasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		InputMethodManager imm = (InputMethodManager) activity.phoneEditText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(activity.phoneEditText, 0);
	}
}
