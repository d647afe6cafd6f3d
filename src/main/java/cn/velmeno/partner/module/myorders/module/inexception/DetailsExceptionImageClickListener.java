/*
 * Opens ImageGalleryActivity when an exception image is tapped, passing the whole URL list, the
 * tapped position so the gallery can start there, and a fixed header title.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class DetailsExceptionImageClickListener implements AdapterView.OnItemClickListener {
    final ExceptionDetailsActivity activity;

    DetailsExceptionImageClickListener(ExceptionDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(activity, ImageGalleryActivity.class);
        // The cast requires exceptionImageUrls to be an ArrayList or null at runtime, or a
        // ClassCastException is thrown.
        intent.putStringArrayListExtra("images", (ArrayList) activity.exceptionImageUrls);
        intent.putExtra("position", position);
        intent.putExtra("head_title", "异常图片");
        activity.startActivity(intent);

    }
}
