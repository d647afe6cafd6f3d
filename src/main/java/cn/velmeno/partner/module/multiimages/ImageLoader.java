/*
 * Loads thumbnails for list cells without blocking the caller. display tags the ImageView with the
 * entity's display name and asks the singleton's load for a cached bitmap; on a miss it shows a
 * placeholder. load starts at most one LoadImageTask per key. That task later fills bitmapCache,
 * clears the key from loadingKeys and pushes the bitmap through an ImageViewCallback.
 */
package cn.velmeno.partner.module.multiimages;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Vector;

public class ImageLoader {


    private static ImageLoader instance;

    public static ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }

    public Bitmap load(ImageTarget request) {

        String key = request.getPath();

        // Soft references let the VM clear bitmaps under memory pressure. A key that is present
        // can therefore still yield null and fall through to reloading.
        if (bitmapCache.containsKey(key)) {

            SoftReference<Bitmap> ref = bitmapCache.get(key);
            Bitmap bitmap = ref.get();
            if (bitmap != null) {
                return bitmap;
            }
        }

        // If we get here, the bitmap is either not in our cache or has been
        // fully released and we have to recreate it.

        if (!loadingKeys.contains(key)) {

            loadingKeys.add(key);

            new LoadImageTask(this, request).execute(0);
        }

        return null;
    }


    HashMap<String, SoftReference<Bitmap>> bitmapCache = new HashMap<String, SoftReference<Bitmap>>();
    Vector<String> loadingKeys = new Vector<String>();


    public static void display(ImageView view, ImageEntity entity, int defaultResId, View group) {

        String key = entity.getDisplayName();

        // The tag lets ImageViewCallback find whichever view inside group currently shows this
        // key.
        view.setTag(key);

        ImageTarget request = new ImageTarget(key, null, new ImageViewCallback(group, view));
        request.setEntity(entity);

        Bitmap bitmap = getInstance().load(request);

        if (bitmap == null) {
            // A defaultResId of 0 means no placeholder, so the view is simply cleared.
            if (defaultResId == 0) {
                view.setImageBitmap(null);
            } else {
                view.setScaleType(ImageView.ScaleType.CENTER);
                view.setImageResource(defaultResId);
            }
        } else {
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageBitmap(bitmap);
        }
    }

}
