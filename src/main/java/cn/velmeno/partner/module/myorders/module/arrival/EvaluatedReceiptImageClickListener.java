/*
 * Opens the image gallery when a receipt thumbnail is tapped, passing the activity's whole receipt
 * URL list, the tapped position and a fixed header title.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class EvaluatedReceiptImageClickListener implements AdapterView.OnItemClickListener{
    final SelfEvaluatedActivity activity;

    EvaluatedReceiptImageClickListener(SelfEvaluatedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast needs the activity's list to really be an ArrayList; any other List type would
        // throw ClassCastException here.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.receiptImageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "签收图片");
        activity.startActivity(intent);
    }
}
