/*
 * Callback that CodeCountDownTimer calls once the countdown ends and the button has been
 * re-enabled.
 */
package cn.velmeno.partner.util2;

public interface CountdownListener {

    // 倒计时结束回调
    void onCountdownFinished();
}
