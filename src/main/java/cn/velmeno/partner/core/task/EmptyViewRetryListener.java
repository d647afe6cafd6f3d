/*
 * Both callbacks are empty, so a subclass overrides only what it needs; the image Request calls
 * onError when a request fails.
 */
package cn.velmeno.partner.core.task;

import android.graphics.Bitmap;

/**
 * Hears how a bitmap request ends; subclasses override what they need.
 */
public class EmptyViewRetryListener {

    public void onSuccess(Bitmap response) {
    }

    /**
     * code is the HTTP status, or -1 when no response came.
     */
    public void onError(int code, String message) {
    }
}
