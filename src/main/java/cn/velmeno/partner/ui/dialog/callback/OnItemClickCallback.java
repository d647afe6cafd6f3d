/*
 * Takes the same four arguments as AdapterView.OnItemClickListener.onItemClick.
 */
package cn.velmeno.partner.ui.dialog.callback;

import android.view.View;
import android.widget.AdapterView;

/** 底部菜单项的点击回调 */
public interface OnItemClickCallback {
	void onItemClick(AdapterView<?> parent, View view, int position, long id);
}
