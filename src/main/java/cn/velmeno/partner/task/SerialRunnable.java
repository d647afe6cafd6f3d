/*
 * Runs one queued task and then, in finally, starts the next one, so a task that throws does not
 * leave the serial queue stuck with active still set.
 */
package cn.velmeno.partner.task;

// 串行任务
class SerialRunnable implements Runnable {
    final SerialExecutor serial;
    private final Runnable runnable;

    SerialRunnable(SerialExecutor serial, Runnable runnable) {
        this.serial = serial;
        this.runnable = runnable;
    }

    // 执行任务
    @Override
    public void run() {
        try {
            runnable.run();
        } finally {
            // 继续执行
            serial.scheduleNext();
        }
    }
}
