/*
 * Opens ImageGalleryActivity when a goods thumbnail is tapped. It passes the whole imageUrls list,
 * the tapped position and a fixed header title as extras.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

/** 无报价图片列表点击事件 */
class NoOfferImageClickListener implements AdapterView.OnItemClickListener {
    /** 上级引用 */
    final SelfOrderNoOfferActivity activity;

    NoOfferImageClickListener(SelfOrderNoOfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast is needed because putStringArrayListExtra accepts only ArrayList; any other
        // List implementation fails here with ClassCastException.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.imageUrls);
        // The adapter builds one row per imageUrls entry in order, so this position indexes that
        // same list.
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
