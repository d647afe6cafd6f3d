/*
 * Opens ImageGalleryActivity on the tapped cargo photo. It passes the whole URL list, the tapped
 * index as the start position, and the gallery title.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

/**
 * 货物图片单击监听
 *
 */

class CancelPartnerImageClickListener implements AdapterView.OnItemClickListener {

    private final CancelByPartnerActivity activity;

    CancelPartnerImageClickListener(CancelByPartnerActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this.activity, ImageGalleryActivity.class);
        // The cast requires imageUrls to actually be an ArrayList at runtime, or a
        // ClassCastException is thrown.
        intent.putStringArrayListExtra("images",
                (ArrayList<String>) activity.imageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
