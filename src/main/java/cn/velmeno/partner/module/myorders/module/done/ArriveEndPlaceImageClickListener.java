package cn.velmeno.partner.module.myorders.module.done;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

/**
 * Opens the gallery at the tapped image.
 */
class ArriveEndPlaceImageClickListener implements AdapterView.OnItemClickListener {
    final CommonDriverArriveEndPlaceActivity activity;

    ArriveEndPlaceImageClickListener(CommonDriverArriveEndPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        Intent galleryIntent = new Intent(activity, ImageGalleryActivity.class);
        // The cast requires goodsImageUrls to be an ArrayList or null. Any other List type throws
        // ClassCastException.
        galleryIntent.putStringArrayListExtra("images", (ArrayList<String>) activity.goodsImageUrls);
        // position indexes the same list the adapter displays.
        galleryIntent.putExtra("position", position);
        galleryIntent.putExtra("head_title", "货物图片");
        activity.startActivity(galleryIntent);
    }
}
