/*
 * Runs MainActivity.checkUpgrade when posted. MainActivity posts it 2 s after setup and removes it
 * in onPause.
 */
package cn.velmeno.partner.module.main;

/**
 * @ClassName: UpgradeCheckRunnable
 * @Description: 延迟检测更新
 */
class UpgradeCheckRunnable implements Runnable {
    private final MainActivity activity;

    UpgradeCheckRunnable(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.checkUpgrade();
    }
}
