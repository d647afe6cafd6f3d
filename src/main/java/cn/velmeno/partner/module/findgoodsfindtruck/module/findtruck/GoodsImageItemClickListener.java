/*
 * Item click handler for the goods images on the refuse screen. It opens the image gallery with
 * all image URLs, starting at the tapped position.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class GoodsImageItemClickListener implements AdapterView.OnItemClickListener {
    final SelfOrderDriverRefuseActivity activity;

    GoodsImageItemClickListener(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override 
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent1 = new Intent(this.activity, ImageGalleryActivity.class);
        // The activity's imageUrls list is cast to ArrayList for the extra, so it must be an
        // ArrayList at runtime or the cast throws.
        intent1.putStringArrayListExtra("images", (ArrayList) this.activity.imageUrls);
        intent1.putExtra("position", position);
        intent1.putExtra("head_title", "货物图片");
        this.activity.startActivity(intent1);
    }
}
