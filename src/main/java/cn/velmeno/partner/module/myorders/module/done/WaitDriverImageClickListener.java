/*
 * Opens the image gallery from the wait-driver grid. The whole URL list goes under "images", the
 * tapped index under "position" and a fixed header text under "head_title".
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class WaitDriverImageClickListener implements AdapterView.OnItemClickListener {

    final CommonWaitDriverLoadActivity activity;
    WaitDriverImageClickListener(CommonWaitDriverLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // putStringArrayListExtra takes only an ArrayList, hence the cast. The gallery gets every
        // URL, and "position" marks the one that was tapped.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.imageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
