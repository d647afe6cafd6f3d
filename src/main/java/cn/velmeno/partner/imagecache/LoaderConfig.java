/*
 * Shared cache slot and per-loader settings read by ImageLoader.
 */
package cn.velmeno.partner.imagecache;

public final class LoaderConfig {

    public static ImageCache cache;
    
    public int sizeLimit = 1440 * 1000;
    
    /**
     * Zero posts each batch delivery without extra delay.
     */
    public long batchDelay = 0;
    
}
