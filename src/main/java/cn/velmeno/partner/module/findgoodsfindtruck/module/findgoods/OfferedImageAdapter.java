/*
 * Grid adapter that shows OfferedActivity's image URLs as rounded thumbnails loaded with Picasso.
 * The count reads activity.imageUrls on every call, so a null list gives an empty grid. getItem
 * and getItemId return fixed placeholders, so click handling depends only on the position.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findgoods;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class OfferedImageAdapter extends BaseAdapter {
	final OfferedActivity activity;

	OfferedImageAdapter(OfferedActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null list counts as zero images, which covers orders without goods images.
		return activity.imageUrls == null ? 0 : activity.imageUrls.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RoundedImageView roundImageView = null;
		if (convertView == null) {
			convertView = View.inflate(activity.context, R.layout.view_load_photo, null);
			roundImageView = (RoundedImageView) convertView.findViewById(R.id.imageView);
			roundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The image view is stored in the tag, so a recycled row reuses it without calling
			// findViewById again.
			convertView.setTag(roundImageView);
		}else{
			roundImageView = (RoundedImageView) convertView.getTag();
		}
		// Each image is fetched, resized and center-cropped to 100 by 100 pixels, with the default
		// loading drawable shown until it arrives. The position indexes imageUrls directly.
		Picasso.with(activity.getBaseContext())
				.load(activity.imageUrls.get(position))
				.placeholder(R.drawable.default_loading_img)
				.resize(100, 100)
				.centerCrop()
				.into(roundImageView);
		return convertView;
	}

}
