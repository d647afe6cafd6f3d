/*
 * Application subclass that sets up process-wide services at startup. onCreate stores the
 * application context in a static field, configures file logging and starts the push agent with
 * its alias registration. It then initialises the multi-image preferences and configures the
 * universal image loader once. The constructor stores the object in a static field that backs
 * getInstance. pushAgent is package-visible so AliasTask and NotificationClickHandler's owner
 * share the same agent. perform, from Action, shows a closing notice toast.
 */
package cn.velmeno.partner.base;

import android.app.Application;
import android.content.Context;
import android.os.HandlerThread;

import cn.velmeno.partner.push.PushHandler;
import cn.velmeno.partner.module.multiimages.PrefsHelper;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.util.log.LogConfig;
import cn.velmeno.partner.common.listener.Action;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.umeng.message.PushAgent;

/**
 * 应用基类
 */
public class EtruckApplication extends Application implements Action {
    /**
     * 推送通知通道
     */
    public final String notificationChannel = "message_notification";

    private static EtruckApplication instance = null;//应用实例

    /**
     * The constructor assigns instance, so once the system has created the Application this
     * returns that object without entering the synchronized block.
     */
    public static EtruckApplication getInstance() {
        if (instance == null) {
            synchronized (EtruckApplication.class) {
                if (instance == null) {
                    instance = new EtruckApplication();
                }
            }
        }
        return instance;
    }

    public EtruckApplication() {
        instance = EtruckApplication.this;
    }

    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Kept statically so code without a Context can call getAppContext. setAppContext can
        // overwrite it later.
        appContext = getApplicationContext();
        initLog();
        initPush();
        PrefsHelper.init(this, "multiimage");
        new HandlerThread("global_worker_thread").start();
        initImageLoader(EtruckApplication.this);
    }

    /**
     * Null until initPush runs inside onCreate. AliasTask reads it directly, so the task must not
     * run before this is assigned, which the order inside initPush guarantees.
     */
    PushAgent pushAgent = null;

    private void initPush() {
        // 初始化push
        pushAgent = PushAgent.getInstance(getApplicationContext());
        // 注册别名
        String user_alias = PreferenceHelper.getInstance().getString(
                "user_alias", "");
        // The saved user_alias (empty by default) is removed and re-added under type etruck on a
        // background thread, so the push agent calls do not block startup.
        new AliasTask(EtruckApplication.this, user_alias, "etruck").execute();
        // 开启push推送
        pushAgent.enable();
        pushAgent.setDebugMode(false);
        // 注册自定义消息接收处理器
        pushAgent.setMessageHandler(new PushHandler());
        // 注册自定义消息点击处理器
        NotificationClickHandler notificationClickHandler = new NotificationClickHandler(EtruckApplication.this);
        // The handler is given this application so it can start activities from a notification tap
        // outside any Activity.
        pushAgent.setNotificationClickHandler(notificationClickHandler);
    }

    /**
     * 初始化Logger
     */
    private void initLog() {
        LogConfig config = new LogConfig();
        config.setFileEnabled(true);
        config.setListenerEnabled(true);
        config.setDebugEnabled(false);
        config.setFileDirectory("Etruck/Partner/Log");
        ELogger.getDefaultInstance().configure(config, this);
    }

    @Override
    public void perform() {
        // Uses the static instance as the toast context. The text is a notice that the app is
        // about to close.
        ToastUtil.show(instance, "抱歉，应用即将关闭！");
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * 初始化图片缓存
     */
    private void initImageLoader(Context context) {
        // The isInited check means a second call leaves the shared ImageLoader singleton's
        // existing configuration untouched.
        if (!ImageLoader.getInstance().isInited()) {
            // Disk cache is capped at 524288000 bytes (500 × 1024 × 1024). Cache file names are
            // MD5 hashes of the image URI, and LIFO order starts the most recently requested
            // images first.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                    .threadPriority(3)
                    .diskCacheSize(524288000)
                    .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                    .tasksProcessingOrder(QueueProcessingType.LIFO).build();
            ImageLoader.getInstance().init(config);
        }
    }
}
