/*
 * Creates a zoomable PhotoView per page, loads its URL with Picasso and uses the view itself as
 * the page key. It also turns the pager's repeated primary-item calls into one callback per page
 * change.
 */
package cn.velmeno.partner.ui.photoview;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoView;

import com.squareup.picasso.Picasso;

import java.util.List;

/** 每页一张网络图片，按 URL 加载 */
public class PhotoViewAdapter extends PagerAdapter {
	private final Context context;
	private final List<String> urls;
	private OnPhotoPageListener listener;
	/**
	 * Starts at -1 so the first page shown also triggers the callback.
	 */
	private int current = -1;

	public PhotoViewAdapter(Context context, List<String> urls) {
		this.context = context;
		// The list is kept as given; after changing it, call notifyDataSetChanged.
		this.urls = urls;
	}

	public void setOnPageListener(OnPhotoPageListener listener) {
		this.listener = listener;
	}

	@Override
	public int getCount() {
		return urls.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView image = new PhotoView(context);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		Picasso.with(context).load(urls.get(position)).into(image);
		container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		return image;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// This works because instantiateItem returns the very view it added.
		return view == object;
	}

	/** ViewPager 每次定下当前页都会调这里 */
	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// Repeated calls for the page already current are dropped.
		if (position != current) {
			current = position;
			if (listener != null) listener.onPageSelected(position);
		}
	}
}
