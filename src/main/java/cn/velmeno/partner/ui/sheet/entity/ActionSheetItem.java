/*
 * Immutable pair of row label and icon resource, read by ActionSheetDialog's adapter for each row.
 */
package cn.velmeno.partner.ui.sheet.entity;

/** 底部菜单的一项：文字与左侧图标（0 为无图标） */
public class ActionSheetItem {
	public final String name;
	public final int iconRes;

	public ActionSheetItem(String name, int iconRes) {
		this.name = name;
		this.iconRes = iconRes;
	}
}
