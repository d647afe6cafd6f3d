/*
 * Decodes bitmaps in the background for ImageLoader. doInBackground runs off the UI thread: it
 * loads a MediaStore thumbnail by id when the request carries an entity, and otherwise fully
 * decodes the path. onPostExecute then calls deliver on the UI thread. deliver always frees the
 * key in loadingKeys; only on success does it cache a soft reference and hand the bitmap to the
 * request's callback.
 */
package cn.velmeno.partner.module.multiimages;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import cn.velmeno.partner.base.EtruckApplication;

import java.lang.ref.SoftReference;

class LoadImageTask extends AsyncTask {
    final ImageLoader cache;
    private ImageTarget request;

    @Override
    protected Object doInBackground(Object... params) {
        return decodeBitmap(params);
    }

    @Override
    protected void onPostExecute(Object result) {
        deliver((Bitmap) result);
    }

    public LoadImageTask(ImageLoader cache, ImageTarget request) {

        this.cache = cache;
        this.request = request;

    }

    protected Bitmap decodeBitmap(Object... params) {

        String key = request.getPath();

        ImageEntity entity = request.getEntity();

        Bitmap bitmap = null;

        if (entity != null) {
            long start = System.currentTimeMillis();
            bitmap = BitmapUtils.loadThumbnail(EtruckApplication.getAppContext(), entity.getId());
            Log.d("______", "id:" + entity.getDisplayName() + ", time:" + (System.currentTimeMillis() - start));

        } else {
            bitmap = BitmapUtils.decodeWithDefaults(key);
        }

        return bitmap;
    }

    protected void deliver(Bitmap bitmap) {

        // The key is removed even when decoding returned null, so a later load can retry instead
        // of being blocked for good.
        cache.loadingKeys.remove(request.getPath());

        if (bitmap != null) {
            cache.bitmapCache.put(request.getPath(), new SoftReference<Bitmap>(bitmap));
            request.deliverBitmap(bitmap);

        }
    }

}
