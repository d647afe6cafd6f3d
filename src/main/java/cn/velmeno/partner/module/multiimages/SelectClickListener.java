/*
 * Toggles the selection of one image from its check box and allows at most one selected image at a
 * time.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;
import android.widget.Toast;

import cn.velmeno.partner.R;

class SelectClickListener implements View.OnClickListener {

    final ImageGridAdapter adapter;
    private final ImageEntity entity;

    SelectClickListener(ImageGridAdapter adapter, ImageEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override public void onClick(View view) {
        if (!entity.isSelected()) {
            // With one image already selected, tapping another shows a limit toast formatted with
            // 1 and changes nothing; the first image has to be unselected first.
            if (adapter.selectedImages.size() >= 1) {
                String str = String.format(adapter.activity.getString(R.string.msg_amount_limit), 1);
                Toast.makeText(adapter.activity, str, Toast.LENGTH_SHORT).show();
                return;
            }
            entity.setSelected(true);
            adapter.selectedImages.add(entity);
        } else {
            entity.setSelected(false);
            adapter.selectedImages.remove(entity);
        }
        // The grid is redrawn before the listener runs, so the check marks already match the
        // selection list.
        adapter.notifyDataSetChanged();
        // 通知监听者
        if (adapter.listener != null) {
            adapter.listener.onSelectionChanged();
        }
    }
}
