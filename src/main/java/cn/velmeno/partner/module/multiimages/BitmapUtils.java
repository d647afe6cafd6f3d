/*
 * Static helpers that decode image files into smaller bitmaps and fetch small media-store
 * thumbnails by image id. One decode always samples at half size, and the other picks a sample
 * size from the image's longer side.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;

/**
 * 图片工具类
 */
public class BitmapUtils {

    /**
     * Target for the longer side in decodeScaled; images with a longer side of at most this many
     * pixels decode without sampling.
     */
    private static final int DEFAULT_SIZE = 800;

    /**
     * 用默认选项加载图片。
     */
    public static Bitmap decodeWithDefaults(String path) {
        return BitmapFactory.decodeFile(path, defaultOptions());
    }

    /**
     * 缩放为默认大小加载图片
     */
    public static Bitmap decodeScaled(Context context, String currentFilePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // This bounds-only pass fills outWidth and outHeight without allocating pixels, so the
        // sample size can be chosen before the real decode.
        BitmapFactory.decodeFile(currentFilePath, options);
        float maxLenght = Math.max(options.outWidth, options.outHeight);
        float scale = maxLenght / DEFAULT_SIZE;

        options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = false;
        // Example: a 4000x3000 image gives scale 5.0 and sample size 5, while a 1000x600 image
        // gives 1.25, which truncates to 1 and keeps the full size.
        if (scale > 1)
            options.inSampleSize = (int) scale;
        return BitmapFactory.decodeFile(currentFilePath, options);
    }

    public static BitmapFactory.Options defaultOptions() {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_4444;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // Sample size 2 decodes at half width and half height, which is a quarter of the pixels.
        options.inSampleSize = 2;
        return options;
    }

    /**
     * 加载缩略图
     */
    public static Bitmap loadThumbnail(Context ctx, long imageId) {
        return MediaStore.Images.Thumbnails.getThumbnail(ctx.getContentResolver(), imageId, MediaStore.Images.Thumbnails.MINI_KIND, null);
    }
}
