/*
 * Installs itself as the process-wide default uncaught exception handler and remembers the handler
 * it replaces. On a crash it renders the stack trace to text and, when file logging is on, queues
 * an AsyncFileWriteTask on the executor. It then starts a LooperThread for the action, waits two
 * seconds and passes the crash to the previous handler. configure must run before any crash
 * arrives, because uncaughtException reads config.
 */
package cn.velmeno.partner.util.log;

import cn.velmeno.partner.common.listener.Action;
import cn.velmeno.partner.util.log.caller.CallerInfo;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.concurrent.Executor;

/**
 * Catches uncaught exceptions: appends the stack trace to the day's log file, runs the action on
 * a looper thread (it may show a toast), then hands the crash to the previous handler.
 */
class LogListener implements Thread.UncaughtExceptionHandler {
    private final Executor executor;
    private LogConfig config;
    private Thread.UncaughtExceptionHandler previous;
    /**
     * Replaced by each configure call; it wraps the action given there.
     */
    ActionHandler handler;

    LogListener(Executor executor) {
        this.executor = executor;
    }

    void configure(LogConfig config, Action action) {
        this.config = config;
        handler = new ActionHandler(action);
        // Saved before the replacement so that crashes still reach the earlier handler afterwards.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (config.isFileEnabled()) {
            StringWriter trace = new StringWriter();
            // The whole trace, causes included, becomes a string here, so the write task handles
            // plain text.
            ex.printStackTrace(new PrintWriter(trace));
            // The timestamp is the yyyy-MM-dd day string from CallerInfo, which names the file the
            // task writes to.
            executor.execute(new AsyncFileWriteTask(this, config.getFileDirectory(), CallerInfo.getTimestamp(), trace.toString()));
        }
        new LooperThread(this).start();
        try {
            // time for the line to be written and the action to be seen
            Thread.sleep(2000);
        } catch (InterruptedException ignored) {
        }
        // With no earlier handler, the crashing thread simply returns from here.
        if (previous != null) {
            previous.uncaughtException(thread, ex);
        }
    }

    /** Runs the action once the looper thread has its Looper. */
    static class ActionHandler {
        private final Action action;

        ActionHandler(Action action) { this.action = action; }

        /**
         * Performs the action directly on whichever thread calls init.
         */
        void init() { action.perform(); }
    }
}
