/*
 * Countdown that shows the remaining seconds plus a suffix on a button. When it finishes, it
 * re-enables the button, shows "重新发送" and calls the owning SmsCodeTimer's listener if one is set.
 * SmsCodeTimer disables the button and starts the timer.
 */
package cn.velmeno.partner.util2;

import android.os.CountDownTimer;
import android.widget.Button;

class CodeCountDownTimer extends CountDownTimer {
    private final Button button;
    private final String suffix;
    final SmsCodeTimer owner;

    CodeCountDownTimer(SmsCodeTimer owner, long millisInFuture, long countDownInterval, Button button, String suffix) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
        this.button = button;
        this.suffix = suffix;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The 15 ms added before integer division keeps a tick that arrives slightly early on its
        // whole second: 59990 ms shows 60, not 59.
        button.setText((millisUntilFinished  + 15) / 1000 + "秒后" + suffix);
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        button.setText("重新发送");
        if (owner.listener != null) {
            owner.listener.onCountdownFinished();
        }
    }

}
