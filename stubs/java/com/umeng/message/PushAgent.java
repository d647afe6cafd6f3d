/*
 * Stand-in for the Umeng push SDK's agent (a push service, not served): it keeps what the app
 * registers (enabled, aliases, handlers) and hands a message given by a test or the start to the
 * registered handlers, as the service would on the phone.
 */
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {
    private static PushAgent instance;
    private Context context;
    private boolean enabled;
    private final Map<String, String> aliases = new HashMap<String, String>();
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Only sets the flag that deliver checks; the SDK registers with its push service.
     */
    public void enable() {
        enabled = true;
    }

    /**
     * Ignored here; the SDK switches its debug logging.
     */
    public void setDebugMode(boolean debug) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public synchronized boolean addAlias(String alias, String type) {
        aliases.put(type, alias);
        return true;
    }

    public synchronized boolean removeAlias(String alias, String type) {
        return aliases.remove(type, alias);
    }

    public synchronized String getAlias(String type) {
        return aliases.get(type);
    }

    /** The service delivers a message: the registered handler shows it, if push is enabled. */
    public void deliver(com.umeng.message.a.a msg) {
        if (enabled) {
            messageHandler.dealWithNotificationMessage(context, msg);
        }
    }

    /** The user taps the message's notification. */
    public void click(com.umeng.message.a.a msg) {
        clickHandler.dealWithCustomAction(context, msg);
    }
}
