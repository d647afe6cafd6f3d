/*
 * Only touch interception differs from ViewPager.
 */
package cn.velmeno.partner.ui.photoview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/** 图集翻页；多指缩放时 ViewPager 可能因触点序号越界抛异常，这里吞掉 */
public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			// Returning false leaves the gesture with the child, such as a PhotoView being
			// pinched.
			return false;
		}
	}
}
