/*
 * Load hooks with empty defaults; onFinish always follows onSuccess or onError.
 */
package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;

public abstract class ImageCallback {

    public void onStart() {
    }

    public void onSuccess(Bitmap bitmap) {
    }

    public void onError(Exception e) {
    }

    public void onFinish() {
    }

    public void onPlaceholder() {
    }
}
