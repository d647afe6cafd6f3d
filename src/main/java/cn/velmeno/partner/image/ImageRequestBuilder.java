/*
 * Collects the parameters of one image request, and into hands them to ImageLoader.displayImage.
 * into rejects a missing target or empty URL, chooses a size when none was set, and gives a
 * request with no placeholder a light grey ColorDrawable. Only url, target and placeholder
 * resource have setters, so the other fields keep their defaults: null, 0, or -100 for the size.
 */
package cn.velmeno.partner.image;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import cn.velmeno.partner.imagecache.ImageCallback;
import cn.velmeno.partner.image.util.ScreenUtils;
import cn.velmeno.partner.image.util.StringUtils;

/**
 * 图片请求构建类
 */
public class ImageRequestBuilder {

    private View target;
    private String url;
    private Drawable placeholderDrawable;
    private Drawable errorDrawable;
    private ImageCallback callback;
    private int placeholderResId;
    private int errorResId;
    /**
     * -100 marks a dimension as not set, and into replaces it with a real size before loading.
     */
    private int width = -100;
    private int height = -100;

    public ImageRequestBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public ImageRequestBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    public ImageRequestBuilder setPlaceholderResId(int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public void into(ImageLoader loader) {
        if (target == null) {
            // With no target, nothing is drawn and the callback is never called.
            ImageLoader.logError("imageview is null");
        } else {
            if (StringUtils.isEmpty(url)) {
                ImageLoader.logError("image url is empty");
                // An empty URL goes straight to the error state without loading. With the default
                // null drawable and id 0, the view is left as it is, and the callback, if present,
                // receives onError.
                ImageLoader.showDrawable(target,
                        errorDrawable, errorResId);

                if (callback != null) {
                    callback.onError(new RuntimeException(
                            "image url is empty"));
                }
            } else {
                // Example: both sizes unset on a view not yet laid out (0×0), on a 1080×1920
                // screen, gives 540×960. A laid-out 300×200 view keeps 300×200. If only one side
                // is unset, it becomes the full screen dimension.
                if (width == -100 && height == -100) {
                    width = target.getWidth();
                    height = target.getHeight();

                    if (width == 0) {
                        width = ScreenUtils.getScreenWidth(target.getContext()) / 2;
                    }

                    if (height == 0) {
                        height = ScreenUtils.getScreenHeight(target.getContext()) / 2;
                    }
                } else if (width == -100) {
                    width = ScreenUtils.getScreenWidth(target.getContext());
                } else if (height == -100) {
                    height = ScreenUtils.getScreenHeight(target.getContext());
                }

                if (placeholderResId == 0 && placeholderDrawable == null) {
                    // 0xffCFCFCF is an opaque light grey, used only when neither a placeholder id
                    // nor a placeholder drawable was given.
                    placeholderDrawable = new ColorDrawable(0xffCFCFCF);
                }

                loader.displayImage(target, url, width, height,
                        placeholderDrawable, placeholderResId, errorDrawable,
                        errorResId, callback);
            }
        }
    }
}
