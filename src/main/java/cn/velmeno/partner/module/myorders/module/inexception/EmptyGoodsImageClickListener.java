/*
 * Opens ImageGalleryActivity at the tapped goods image, passing the activity's URL list, the
 * position and a goods-image header title.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class EmptyGoodsImageClickListener implements AdapterView.OnItemClickListener {
    final ExceptionEmptyActivity activity;

    EmptyGoodsImageClickListener(ExceptionEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast holds because bindOrderDetails builds goodsImageUrls as an ArrayList before
        // registering this listener.
        intent.putStringArrayListExtra("images", (ArrayList) activity.goodsImageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
