/*
 * Caches a grid cell's thumbnail, selected overlay and check box views; ImageGridAdapter keeps it
 * in the cell's tag.
 */
package cn.velmeno.partner.module.multiimages;

import android.widget.ImageView;

final class ImageViewHolder {
    final ImageGridAdapter adapter;
    ImageView thumbnail;
    ImageView selectedMark;
    ImageView checkBox;

    ImageViewHolder(ImageGridAdapter imageGridAdapter) {
        this.adapter = imageGridAdapter;
    }
}
