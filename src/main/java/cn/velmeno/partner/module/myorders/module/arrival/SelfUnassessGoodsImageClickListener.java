/*
 * Opens ImageGalleryActivity when a goods thumbnail on the to-be-evaluated screen is tapped. It
 * passes the whole goods URL list, the tapped position and a title, so the gallery opens on that
 * image.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

/**
 * 待评价页面Activity货物图片点击监听器
 */
class SelfUnassessGoodsImageClickListener implements AdapterView.OnItemClickListener {

    final SelfUnassessActivity activity;


    SelfUnassessGoodsImageClickListener(SelfUnassessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast passes only if goodsImageUrls is an ArrayList; the position must index that
        // same list.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.goodsImageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
