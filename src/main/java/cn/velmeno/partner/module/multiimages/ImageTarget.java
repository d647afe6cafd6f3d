/*
 * Pairs an image path with a callback that receives the loaded bitmap; deliverBitmap passes the
 * bitmap together with the current path.
 */
package cn.velmeno.partner.module.multiimages;

import android.graphics.Bitmap;

public class ImageTarget {
    private String path;
    private BitmapCallback callback;
    private Integer position;

    private ImageEntity entity;

    public ImageTarget(String path, Integer position, BitmapCallback callback) {
        this.path = path;
        this.callback = callback;
        this.position = position;
    }

    public String getPath() {
        return path;
    }

    public void deliverBitmap(Bitmap bitmap) {
        callback.onBitmapLoaded(bitmap, path);
    }

    public ImageEntity getEntity() {
        return entity;
    }

    /**
     * The path is replaced by the entity's display name, so later deliveries report that name
     * instead of the original path.
     */
    public void setEntity(ImageEntity entity) {
        this.path = entity.getDisplayName();
        this.entity = entity;
    }
}
