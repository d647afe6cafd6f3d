package cn.velmeno.partner.util2;

import android.os.CountDownTimer;
import android.widget.Button;

/**
 * @desc 计时器
 */
public class SmsCodeTimer {
    private Button button;
    private CountDownTimer timer;
    CountdownListener listener;

    /**
     * 计时器
     * @param button     倒计时后该按钮可用
     * @param suffix     后缀
     * @param totalTime  总时间（s）
     * @param countdownInterval 更新间隔（s）
     */
    public SmsCodeTimer(Button button, String suffix, int totalTime, int countdownInterval) {
        this.button = button;
        // Seconds become milliseconds, and each interval is 10 ms short of a whole second.
        // Example: 60 and 1 give 60000 ms and 990 ms.
        this.timer = new CodeCountDownTimer(this, totalTime * 1000, countdownInterval * 1000 - 10, button, suffix);
    }

    public void start() {
        button.setEnabled(false);
        this.timer.start();
    }

    public void setListener(CountdownListener l) {
        this.listener = l;
    }
}
