package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import cn.velmeno.partner.util.FileUtils;

import java.io.Closeable;
import java.io.FileInputStream;

/**
 * Loads a bitmap from a local file path on a background task, decodes it within the requested
 * bounds, caches it under the path and posts the result to the main thread.
 */
public class BitmapLoader {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    String url;

    public void load(String url, int width, int height, ImageCallback callback) {
        // LoadFileTask reads the path from this field rather than taking it as an argument.
        this.url = url;
        new LoadFileTask(this, width, height, callback).execute();
    }

    byte[] readFileBytes(final String url, final int width, final int height, final ImageCallback callback) {
        byte[] bytes = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            bytes = fis == null ? null : FileUtils.readStream(fis);
            decodeBitmap(url, bytes, width, height, callback);
        } catch (Exception e) {
            // Any exception from opening, reading or decoding reaches the callback as an error on
            // the main thread.
            deliverError(callback, e);
        } finally {
            FileUtils.closeAll(new Closeable[]{fis});
        }
        return bytes;
    }

    private Bitmap decodeBitmap(String url, byte[] bytes, int width, int height, ImageCallback callback) {
        Bitmap bitmap = null;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // With no positive bound the image is decoded at natural size. Otherwise a header-only
        // pass first reads the real dimensions without allocating pixels.
        if (width > 0 || height > 0) {
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = computeTargetSize(width, height, actualWidth, actualHeight);
            // Swapping the arguments lets the same helper compute the height.
            int desiredHeight = computeTargetSize(height, width, actualHeight, actualWidth);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;
            // Example: 4000x3000 into 1000x1000 gives a target of 1000x750, ratios 4 and 4, so
            // sample size 4 decodes straight to 1000x750.
            decodeOptions.inSampleSize = calculateSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);

            // If necessary, scale down to the maximal acceptable size.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        } else {
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decodeOptions);
        }

        if (null == bitmap) {
            RuntimeException ex = new RuntimeException("bitmap create error");
            deliverError(callback, ex);
        } else {
            // A successful decode is cached under the path it was read from before the callback
            // sees it.
            LoaderConfig.cache.put(url, bitmap);
            deliverBitmap(callback, bitmap);
        }

        return bitmap;
    }

    /**
     * Returns the first dimension for the given bounds, keeping aspect ratio. Example: bounds
     * 0x200 for a 400x100 image give 200/100*400 = 800.
     */
    private int computeTargetSize(int desiredWidth, int desiredHeight, int actualWidth, int actualHeight) {
        int width;
        if (desiredWidth == 0 && desiredHeight == 0) {
            width = actualWidth;
        } else if (desiredWidth == 0) {
            // If desiredWidth was 0, compute the width based on the height ratio.
            width = (int) ((double) desiredHeight / actualHeight * actualWidth);
        } else if (desiredHeight == 0) {
            width = desiredWidth;
        } else {
            // The size is specified by both width and height.
            double ratio = (double) actualHeight / actualWidth;
            width = (desiredWidth * ratio > desiredHeight) ? (int) (desiredHeight / ratio)
                    : desiredWidth;
        }
        return width;
    }

    /**
     * Returns the largest power-of-two divisor for use in downscaling a bitmap that will not result
     * in the scaling past the desired dimensions.
     * 
     * @param actualWidth
     *            Actual width of the bitmap
     * @param actualHeight
     *            Actual height of the bitmap
     * @param desiredWidth
     *            Desired width of the bitmap
     * @param desiredHeight
     *            Desired height of the bitmap
     */
    static int calculateSampleSize(int actualWidth, int actualHeight, int desiredWidth, int desiredHeight) {
        // Figure out how much to scale down by.
        double widthRatio = (double) actualWidth / desiredWidth;
        double heightRatio = (double) actualHeight / desiredHeight;
        double ratio = Math.min(widthRatio, heightRatio);

        // We want the largest power of two scaling possible.
        float n = 1.0f;
        // Example: ratio 5.3 gives 4. A ratio below 2 keeps 1, so the decoder never upsamples.
        while ((n * 2) <= ratio) {
            n *= 2;
        }
        return (int) n;
    }

    /**
     * A null callback skips delivery, but the bitmap has already been cached.
     */
    private void deliverBitmap(ImageCallback cb, Bitmap bitmap) {
        if (cb != null) {
            mainHandler.post(new DeliverBitmapTask(this, cb, bitmap));
        }
    }

    private void deliverError(ImageCallback cb, Exception e) {
        if (cb != null) {
            mainHandler.post(new DeliverErrorTask(this, cb, e));
        }
    }

}
