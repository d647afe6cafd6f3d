/*
 * Receives a decoded bitmap together with the cache key it was loaded for.
 */
package cn.velmeno.partner.module.multiimages;

import android.graphics.Bitmap;

public interface BitmapCallback {

	void onBitmapLoaded(Bitmap bitmap, String key);

}
