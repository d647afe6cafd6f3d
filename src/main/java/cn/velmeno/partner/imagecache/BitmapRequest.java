package cn.velmeno.partner.imagecache;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.velmeno.partner.core.task.AchievementCallback;
import cn.velmeno.partner.core.task.BackListener;
import cn.velmeno.partner.core.task.BottomLeftClickListener;
import cn.velmeno.partner.core.task.EmptyViewRetryListener;
import cn.velmeno.partner.core.task.MonitorCarriageArrivedExceptionListener;
import cn.velmeno.partner.core.task.PhoneKeyListener;
import cn.velmeno.partner.core.task.PrevMonthListener;
import cn.velmeno.partner.core.task.Request;

import java.util.HashMap;
import java.util.Map;

/**
 * Network request that decodes its response body into a bitmap bounded by maxWidth and maxHeight.
 */
public class BitmapRequest extends Request<Bitmap> implements RequestTag {

    /**
     * Lock to guard decodeResponse so that we only ever decode one at a time.
     */
    private static final Object decodeLock = new Object();

    private final Map<String, String> headers = new HashMap<String, String>();

    private final int maxWidth;
    private final int maxHeight;

    /**
     * Creates a new image request, decoding to a maximum specified width and height. If both width and height are zero, the image will be decoded to its
     * natural size. If one of the two is nonzero, that dimension will be clamped and the other one will be set to preserve the image's aspect ratio. If both
     * width and height are nonzero, the image will be decoded to be fit in the rectangle of dimensions width x height while keeping its aspect ratio.
     * 
     * @param url
     *            URL of the image
     * @param maxWidth
     *            Maximum width to decode this bitmap to, or zero for none
     * @param maxHeight
     *            Maximum height to decode this bitmap to, or zero for none
     * @param listener
     *            Listener to receive the decoded bitmap
     */
    public BitmapRequest(String url, int maxWidth, int maxHeight, EmptyViewRetryListener listener) {
        super(0, url, listener);
        // The cookie value is read once, here, and a later change is not seen by this request.
        headers.put("cookie", BottomLeftClickListener.cookieValue);
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    @Override
    public AchievementCallback getPriority() {
        return AchievementCallback.LOW;
    }

    @Override
    public String getCacheKey() {
        // The key ignores maxWidth and maxHeight, so requests for one URL at different sizes share
        // it.
        return getUrl();
    }

    @Override
    public Map<String, String> getHeaders() {
        return headers;
    }

    /**
     * Scales one dimension of the bitmap to fit the requested bounds.
     * 
     * @param desiredWidth
     *            Maximum width to decode this bitmap to, or zero for none
     * @param desiredHeight
     *            Maximum height to decode this bitmap to, or zero for none
     * @param actualWidth
     *            Actual or intrinsic width of the bitmap
     * @param actualHeight
     *            Actual or intrinsic height of the bitmap
     */
    private static int computeTargetSize(int desiredWidth, int desiredHeight, int actualWidth, int actualHeight) {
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
            // Example: bounds 200x200 for a 400x100 image give ratio 0.25. Since 200*0.25 = 50
            // fits, width stays 200, and the height call gives 50.
            width = (desiredWidth * ratio > desiredHeight) ? (int) (desiredHeight / ratio)
                    : desiredWidth;
        }
        return width;
    }

    @Override
    public BackListener<Bitmap> parseNetworkResponse(PrevMonthListener response) {
        // Serialize all decodes on a global lock.
        synchronized (decodeLock) {
            try {
                return decodeResponse(response);
            } catch (OutOfMemoryError e) {
                return BackListener.error(new MonitorCarriageArrivedExceptionListener(e));
            }
        }
    }

    /**
     * Decodes the response body into a bitmap.
     */
    private BackListener<Bitmap> decodeResponse(PrevMonthListener response) {
        byte[] data = response.data;
        Bitmap bitmap = null;
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        if (maxWidth > 0 || maxHeight > 0) {
            // The header-only pass fills outWidth and outHeight without allocating pixels.
            decodeOptions.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
            int actualWidth = decodeOptions.outWidth;
            int actualHeight = decodeOptions.outHeight;

            // Then compute the dimensions we would ideally like to decode to.
            int desiredWidth = computeTargetSize(maxWidth, maxHeight, actualWidth, actualHeight);
            // Swapping the arguments lets the same helper yield the height.
            int desiredHeight = computeTargetSize(maxHeight, maxWidth, actualHeight, actualWidth);

            // Decode to the nearest power of two scaling factor.
            decodeOptions.inJustDecodeBounds = false;
            // Example: 3000x2000 bounded by 600x0 targets 600x400. Ratios 5 and 5 give sample size
            // 4, which decodes 750x500, and that is then scaled to 600x400.
            decodeOptions.inSampleSize = calculateSampleSize(actualWidth, actualHeight, desiredWidth, desiredHeight);
            Bitmap tempBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);

            // Sampling stops at or above the target, so a final exact scale may be needed, and the
            // intermediate is freed afterwards.
            if (tempBitmap != null && (tempBitmap.getWidth() > desiredWidth || tempBitmap.getHeight() > desiredHeight)) {
                bitmap = Bitmap.createScaledBitmap(tempBitmap, desiredWidth, desiredHeight, true);
                tempBitmap.recycle();
            } else {
                bitmap = tempBitmap;
            }
        } else {
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, decodeOptions);
        }

        // A body that cannot be decoded becomes an error result. Success carries cache metadata
        // parsed from the response headers.
        return (null == bitmap) ? BackListener.error(new MonitorCarriageArrivedExceptionListener(response)) :
                BackListener.success(bitmap, response.headers, PhoneKeyListener.parseCacheHeaders(cacheEntry, response));
    }

    @Override
    protected void deliverResponse(Map<String, String> responseHeaders, Bitmap response) {
        // Only the decoded bitmap reaches the listener, and responseHeaders are not used.
        if (listener != null) {
            listener.onSuccess(response);
        }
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
        // Example: ratio 3.9 gives 2 and ratio 8 gives 8. A ratio under 2 keeps 1, so the decoder
        // never upsamples.
        while ((n * 2) <= ratio) {
            n *= 2;
        }
        return (int) n;
    }
}
