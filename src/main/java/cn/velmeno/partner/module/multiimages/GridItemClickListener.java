/*
 * Opens PreviewActivity for a tapped grid cell, passing the adapter's current image list and the
 * camera flag.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {

    final ImageMainActivity activity;

    GridItemClickListener(ImageMainActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ImageGridAdapter adapter = (ImageGridAdapter) activity.gridView.getAdapter();
        // 跳转到预览Activity，图片列表从适配器中获取
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putParcelableArrayListExtra("action-data", adapter.getImages());
        intent.putExtra("show_camera", activity.showCamera);
        // The tapped position goes into a static field, not the intent. When the camera cell is
        // shown, it is one more than the image's index in the passed list.
        ImageMainActivity.previewPosition = position;
        activity.startActivityForResult(intent, ImageMainActivity.previewRequestCode);
    }
}
