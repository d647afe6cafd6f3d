/*
 * Opens ImageGalleryActivity for a tapped grid image. It passes the activity's whole URL list, the
 * tapped position and a gallery title as Intent extras.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.imagegallery.ImageGalleryActivity;

import java.util.ArrayList;

class OfferedImageClickListener implements AdapterView.OnItemClickListener {
	final OfferedActivity activity;

	OfferedImageClickListener(OfferedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(activity, ImageGalleryActivity.class);
		// putStringArrayListExtra accepts only an ArrayList. showOrderDetail builds imageUrls as
		// one, so the cast holds.
		intent.putStringArrayListExtra("images", (ArrayList) activity.imageUrls);
		intent.putExtra("position", position);
		intent.putExtra("head_title", "货物图片");
		activity.startActivity(intent);
	}

}
