package cn.velmeno.partner.imagecache;

/**
 * Marker interface implemented by bitmap requests.
 */
public interface RequestTag {

}
