/*
 * Callback that the grid adapter invokes after each selection toggle.
 */
package cn.velmeno.partner.module.multiimages;

public interface SelectionChangeListener {

    // 图片选中状态变化时回调
    void onSelectionChanged();
}
