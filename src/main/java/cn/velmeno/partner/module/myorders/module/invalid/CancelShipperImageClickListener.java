/*
 * Opens ImageGalleryActivity at the tapped cargo photo. It passes every URL, the tapped index and
 * the gallery title.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

/**
 * <p>货物图片单击监听</p>
 *
 */
class CancelShipperImageClickListener implements AdapterView.OnItemClickListener {

    private final CancelByShipperActivity activity;

    CancelShipperImageClickListener(CancelByShipperActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        Intent intent = new Intent(this.activity, ImageGalleryActivity.class);
        // The cast fails with ClassCastException unless imageUrls really holds an ArrayList.
        intent.putStringArrayListExtra("images",
                (ArrayList<String>) activity.imageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
