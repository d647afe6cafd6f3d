/*
 * On the self-order choose-driver screen, tapping a goods image opens ImageGalleryActivity on the
 * picture that was tapped, carrying the full URL list.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class SelfOrderImageClickListener implements AdapterView.OnItemClickListener {

    final SelfOrderChooseDriverActivity activity;

    SelfOrderImageClickListener(final SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The activity's goodsImageUrls must really be an ArrayList for this cast. The gallery
        // reads the same "images", "position" and "head_title" keys.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.goodsImageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
