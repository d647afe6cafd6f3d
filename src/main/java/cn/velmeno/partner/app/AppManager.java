/*
 * Tracks open activities for a global exit. Activities register through addActivity and
 * removeActivity, and exit pops and finishes them, last created first, until none remain.
 */
package cn.velmeno.partner.app;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * The app's open activities, in the order they were created, so that exit can close them all.
 */
public class AppManager {
    /**
     * A single instance made at class load, so every caller shares one stack.
     */
    private static final AppManager instance = new AppManager();
    private final Stack<Activity> activities = new Stack<Activity>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every open activity, which leaves the app. */
    public void exit(Context context) {
        while (!activities.isEmpty()) {
            activities.pop().finish();
        }
    }
}
