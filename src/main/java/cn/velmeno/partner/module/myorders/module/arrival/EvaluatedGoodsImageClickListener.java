/*
 * Opens the image gallery when a goods thumbnail is tapped, passing the activity's whole goods URL
 * list, the tapped position and a fixed header title.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class EvaluatedGoodsImageClickListener implements AdapterView.OnItemClickListener{
    final SelfEvaluatedActivity activity;

    EvaluatedGoodsImageClickListener(SelfEvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast needs the activity's list to really be an ArrayList; any other List type would
        // throw ClassCastException here.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.goodsImageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
