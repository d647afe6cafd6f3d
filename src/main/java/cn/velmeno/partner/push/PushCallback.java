/*
 * Single-method callback through which a caller receives progress as an int.
 */
package cn.velmeno.partner.push;

public interface PushCallback {
	public void onProgress(int progress);
}
