/*
 * Caches the cover, name, count and check-mark views of one folder row; ImageFolderAdapter stores
 * it in the row view's tag.
 */
package cn.velmeno.partner.module.multiimages;

import android.widget.ImageView;
import android.widget.TextView;

final class FolderViewHolder {

    final ImageFolderAdapter adapter;

    FolderViewHolder(ImageFolderAdapter folderAdapter) {
        this.adapter = folderAdapter;
    }

    ImageView image;
    TextView name;
    TextView count;
    ImageView check;
}
