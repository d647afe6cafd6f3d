/*
 * Opens ImageGalleryActivity when a goods thumbnail is tapped, passing the full goods URL list and
 * the tapped position so the gallery starts on that picture.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class CarriageEvaluatedGoodsClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarriageEvaluatedActivity activity;

    CarriageEvaluatedGoodsClickListener(CarriageEvaluatedActivity carriageevaluatedactivity) {
        activity = carriageevaluatedactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast requires the activity's list to actually be an ArrayList, or it throws
        // ClassCastException. The gallery gets every URL, not just the tapped one, so the user can
        // swipe between them.
        intent.putStringArrayListExtra("images", (ArrayList) activity.goodsImageUrls);
        // The adapter position is passed unchanged. For example, tapping the third thumbnail sends
        // position 2, which indexes the same element of the images list.
        intent.putExtra("position", i);
        intent.putExtra("head_title", "\u8D27\u7269\u56FE\u7247");
        activity.startActivity(intent);
    }
}
