/*
 * Opens the image gallery when a goods image is tapped. It hands over the activity's whole
 * goodsImageUrls list and the tapped position, so the gallery can open on that picture.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class CarriageAssignImageClickListener implements AdapterView.OnItemClickListener {

    final CarriageWaitAssignDriverActivity activity;

    CarriageAssignImageClickListener(CarriageWaitAssignDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast needs goodsImageUrls to hold an ArrayList at runtime, because the extra is
        // typed that way.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.goodsImageUrls);
        intent.putExtra("position", position);
        // Title for the gallery header, meaning goods images.
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
