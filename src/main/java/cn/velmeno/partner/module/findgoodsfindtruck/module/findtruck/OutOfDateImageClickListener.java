/*
 * Opens ImageGalleryActivity when a goods image in the list is tapped. It passes the activity's
 * goodsImageUrls, the tapped position and a fixed header title as extras.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

/** 网络图片列表点击事件 */
class OutOfDateImageClickListener implements AdapterView.OnItemClickListener {
    /** 上级引用 */
    final SelfOrderOutOfDateActivity activity;

    OutOfDateImageClickListener(SelfOrderOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // putStringArrayListExtra accepts only ArrayList, so a goodsImageUrls of another List type
        // throws ClassCastException here.
        intent.putStringArrayListExtra("images", (ArrayList<String>) activity.goodsImageUrls);
        // Sent as is, so it must index the same list passed above.
        intent.putExtra("position", position);
        intent.putExtra("head_title", "货物图片");
        activity.startActivity(intent);
    }
}
