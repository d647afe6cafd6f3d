/*
 * Stacks a ClipZoomImageView under a ClipImageBorderView, both filling the layout, and gives both
 * the same pixel padding so the circle and the zoom view work from one value. Callers set the
 * bitmap first and later read the clipped result.
 */
package cn.velmeno.partner.ui.clip;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 
 * 图片裁剪布局
 */
public class ClipImageLayout extends RelativeLayout {
	private ClipZoomImageView zoomImageView;
	private ClipImageBorderView borderView;
	private int horizontalPadding = 60;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		zoomImageView = new ClipZoomImageView(context);
		borderView = new ClipImageBorderView(context);
		android.widget.RelativeLayout.LayoutParams lp = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		this.addView(zoomImageView, lp);
		// Added second, so the border is drawn on top of the image.
		this.addView(borderView, lp);

		// 60 dp becomes pixels once here, for example 180 px at a density of 3.
		horizontalPadding = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, horizontalPadding, getResources()
						.getDisplayMetrics());
		this.zoomImageView.setHorizontalPadding(horizontalPadding);
		this.borderView.setHorizontalPadding(horizontalPadding);
	}
	
	/**
	 * Only stores the value; the child views keep the padding they received in the constructor.
	 */
	public void setHorizontalPadding(int p) {
		this.horizontalPadding = p;
	}

	public Bitmap getClippedBitmap() {
		return zoomImageView.clip();
	}
	
	
	public void setBitmap(Bitmap bitmap) {
		this.zoomImageView.setImageBitmap(bitmap);
	}
}
