/*
 * PhotoViewAdapter fires it once for each change of page.
 */
package cn.velmeno.partner.ui.photoview;

/** 图集翻到某一页时回调，position 从 0 起 */
public interface OnPhotoPageListener {
	void onPageSelected(int position);
}
