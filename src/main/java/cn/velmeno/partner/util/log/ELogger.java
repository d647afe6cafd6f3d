/*
 * Singleton logger that writes debug messages to the Android log and, when enabled, appends them
 * to files on a background thread pool. Callers get the shared instance, must call configure once
 * before log, and every log call is gated by the config's debug flag and the instance level. Each
 * message is prefixed with a description of the calling stack frame, then handed to FileWriteTask
 * on the shared executor. The same executor is passed to LogListener, so listener work and file
 * writes share its threads.
 */
package cn.velmeno.partner.util.log;

import android.util.Log;

import cn.velmeno.partner.util.log.caller.CallerInfo;
import cn.velmeno.partner.common.listener.Action;

import java.util.concurrent.Executor;

public class ELogger {
    /**
     * Messages are emitted only while this is at most Log.DEBUG; e.g. VERBOSE (2) and DEBUG (3)
     * pass, INFO (4) suppresses everything.
     */
    public int level;
    private volatile static ELogger instance;
    private LogConfig config;
    private String tag;
    private LogListener listener;
    private int poolSize = 3;
    private int threadPriority = Thread.NORM_PRIORITY - 2;
    /**
     * Fixed pool of 3 threads at priority NORM_PRIORITY - 2, built once per instance and shared
     * with any LogListener.
     */
    private Executor executor = ThreadPools.newPool(poolSize, threadPriority);

    public static ELogger getDefaultInstance() {
        return getInstance("Etruck.partner", Log.VERBOSE);
    }


    /**
     * Lazily creates the single instance with double-checked locking on the class; tag and level
     * are overwritten on every call, so the last caller's values apply to all users.
     */
    public static ELogger getInstance(String tagName, int level) {
        if (instance == null) {
            synchronized (ELogger.class) {
                if (instance == null) {
                    instance = new ELogger();
                }
            }
        }
        instance.setTag(tagName);
        instance.setLevel(level);
        return instance;
    }


    /**
     * The first non-null config is kept for good; later configs only trigger a warning. The
     * listener branch reads the argument, not the stored config, and builds the listener at most
     * once.
     */
    public synchronized void configure(LogConfig config, Action action) {
        if (config == null) {
            throw new IllegalArgumentException("Etruck configuration can not be initialized with null");
        }
        if (this.config == null) {
            this.config = config;
        } else {
            Log.w(tag, "Try to initialize ELogConfiguration which had already been initialized before. " + "To re-init ELogConfiguration with new configuration call ELog.destroy() at first.");
        }
        if (config.isListenerEnabled()) {
            if (action == null) {
                throw new IllegalArgumentException("ELog listener can not be initialized with null");
            }
            if (listener == null) {
                listener = new LogListener(executor);
                listener.configure(config, action);
            }
        }
    }

    /**
     * Throws if configure has not supplied a config yet; with debug disabled the message is
     * dropped silently.
     */
    public void log(Object obj) {
        if (config == null) {
            throw new IllegalArgumentException("ELog configuration can not be initialized with null");
        }
        if (config.isDebugEnabled()) {
            logInternal(obj);
        }
    }


    public void setTag(String tag) {
        this.tag = tag;
    }

    public static ELogger getInstance() { return getDefaultInstance(); }

    public void tag(String tag) { setTag(tag); }

    public void setLevel(int level) {
        this.level = level;
    }

    private void logInternal(Object obj) {
        if (level <= Log.DEBUG) {
            String callerInfo = getCallerInfo();
            String logContent;
            // Caller info is null when every frame was native, Thread or this class; the bare
            // message is then logged.
            if (callerInfo == null) {
                logContent = obj.toString();
            } else {
                logContent = callerInfo + " - " + obj;
            }
            Log.d(tag, logContent);
            if (config.isFileEnabled()) {
                writeToFile(Log.DEBUG, logContent);
            }
        }
    }

    // Describes the first non-native stack frame outside Thread and this logger
    private String getCallerInfo() {
        StackTraceElement[] arrayStackTrace = Thread.currentThread().getStackTrace();
        String subString = null;
        if (arrayStackTrace != null) {
            for (StackTraceElement item : arrayStackTrace) {
                if (item.isNativeMethod()) continue;
                if (!(item.getClassName().equals(Thread.class.getName())
                        || item.getClassName().equals(this.getClass().getName()))){
                    // Produces e.g. "[12: Foo.java: bar:40]" followed by whatever suffix
                    // CallerInfo supplies.
                    subString = "["+Thread.currentThread().getId()+": "+item.getFileName()
                            +": "+item.getMethodName()+":"+item.getLineNumber()+"]"
                            + CallerInfo.getSuffix();
                    break;
                }
            }
        }
        return subString;
    }

    /**
     * Maps an android.util.Log priority to its one-letter code; any other value gives null.
     */
    private String levelName(int level) {
        String name = null;
        switch (level) {
            case Log.VERBOSE:
                name = "V";
                break;
            case Log.DEBUG:
                name = "D";
                break;
            case Log.INFO:
                name = "I";
                break;
            case Log.WARN:
                name = "W";
                break;
            case Log.ERROR:
                name = "E";
                break;
            case Log.ASSERT:
                name = "A";
                break;
        }
        return name;
    }

    private void writeToFile(int level, String logContent) {
        String filePath = config.getFileDirectory();
        String fileName = CallerInfo.getTimestamp();
        // With tag "app" and DEBUG this yields "[app:D]message\r\n"; the timestamp from CallerInfo
        // names the target file.
        logContent = String.format("[%s:%s]%s\r\n", tag, levelName(level), logContent);
        // The write runs on a pool thread, so log returns before the file is touched;
        // FileLogWriter's class lock keeps concurrent writes from interleaving.
        executor.execute(new FileWriteTask(this,filePath, fileName, logContent));

    }
}
