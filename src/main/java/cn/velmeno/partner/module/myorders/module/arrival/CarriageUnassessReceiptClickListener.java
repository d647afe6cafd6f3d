/*
 * Item-click handler for receipt thumbnails. It opens ImageGalleryActivity on the tapped receipt,
 * with every receipt URL available to swipe through.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class CarriageUnassessReceiptClickListener implements android.widget.AdapterView.OnItemClickListener {
    final CarriageUnassessActivity activity;

    CarriageUnassessReceiptClickListener(CarriageUnassessActivity carriageunassessactivity) {
        activity = carriageunassessactivity;
    }

    @Override
    public void onItemClick(AdapterView adapterview, View view, int i, long l) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast throws ClassCastException unless the activity's receipt list really is an
        // ArrayList.
        intent.putStringArrayListExtra("images", (ArrayList) activity.receiptImageUrls);
        // The adapter position selects the starting image. For example, tapping the third receipt
        // passes 2, which is the same index in the images list.
        intent.putExtra("position", i);
        intent.putExtra("head_title", "\u7B7E\u6536\u56FE\u7247");
        activity.startActivity(intent);
    }
}
