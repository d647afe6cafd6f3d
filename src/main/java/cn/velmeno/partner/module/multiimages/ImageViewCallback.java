/*
 * Puts a freshly loaded bitmap into the right ImageView. With no container view, it uses the
 * ImageView it was built with. Otherwise it searches the container for the view tagged with the
 * key, which ImageLoader.display set, and skips the update when no view matches.
 */
package cn.velmeno.partner.module.multiimages;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageViewCallback implements BitmapCallback {

    private final View view;
    private final ImageView imageView;

    ImageViewCallback(View view, ImageView imageView) {
        this.view = view;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, String key) {
        if (view == null) {
            imageView.setImageBitmap(bitmap);
        } else {
            // The original view may have been recycled; look up the view still showing this key
            ImageView imageViewWithTag = (ImageView) view.findViewWithTag(key);
            if (imageViewWithTag != null) {
                imageViewWithTag.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageViewWithTag.setImageBitmap(bitmap);
            }
        }
    }
}
