/*
 * Front end for putting images into views. displayImage tags the view with the URL and wraps the
 * caller's callback in an ImageLoadCallback. It then sends URLs starting with "http" to the
 * imagecache engine and anything else to a BitmapLoader created on first use. The static helpers
 * apply a bitmap, drawable or resource as an ImageView's image, or as the background for any other
 * view. The memory cache they read is the static LoaderConfig.cache, shared by every ImageLoader
 * instance.
 */
package cn.velmeno.partner.image;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import cn.velmeno.partner.imagecache.BitmapLoader;
import cn.velmeno.partner.imagecache.ImageCallback;
import cn.velmeno.partner.imagecache.LoaderConfig;
import cn.velmeno.partner.imagecache.MemoryCache;
import cn.velmeno.partner.util.BuildUtils;

import java.util.HashSet;

/**
 * 图片加载类
 */
public class ImageLoader {
	private cn.velmeno.partner.imagecache.ImageLoader engine;
	private BitmapLoader fileLoader;
	/**
	 * ImageLoadCallback.onSuccess adds a URL here only when the result still matched the view's
	 * tag. The initial capacity is 20.
	 */
	HashSet<String> loadedUrls = new HashSet<String>(20);

	public ImageLoader() {
		this(null);
	}

	public ImageLoader(LoaderConfig configuration) {
		this(null, configuration);
	}

	/**
	 * A null queue or configuration is replaced with a default. Each new RequestQueue starts its
	 * own dispatcher threads in its constructor.
	 */
	public ImageLoader(RequestQueue queue, LoaderConfig configuration) {
		if (queue == null) {
			queue = new RequestQueue();
		}

		if (configuration == null) {
			configuration = new LoaderConfig();
		}

		// The cache is static, so it is created by the first loader and then shared by later
		// instances and by getCachedBitmap.
		if (LoaderConfig.cache == null) {
			LoaderConfig.cache = new MemoryCache();
		}

		engine = new cn.velmeno.partner.imagecache.ImageLoader(queue,
				configuration);
	}

	@Deprecated
	public void displayLegacy(View view, String url, int placeholderResId) {
		// Goes through ImageRequestBuilder, so its size defaults and grey placeholder rule apply.
		new ImageRequestBuilder().setTarget(view).setUrl(url)
				.setPlaceholderResId(placeholderResId).into(this);
	}

	public void displayImage(View view, String url, int width, int height,
			Drawable placeholderDrawable, int placeholderResId,
			Drawable errorDrawable, int errorResId, ImageCallback callback) {
		// The tag must be set before loading starts, because ImageLoadCallback compares it with
		// its URL to ignore results for a view that has since been given another URL.
		view.setTag(url);
		ImageLoadCallback imageCallback = new ImageLoadCallback(this, url,
				view, placeholderDrawable, placeholderResId, callback,
				errorDrawable, errorResId);

		// For example, a URL with an https or http scheme goes to the engine, while a file path
		// such as /sdcard/a.png goes to BitmapLoader.
		if (url.startsWith("http")) {
			engine.load(url, width, height, imageCallback);
		} else {
			if (fileLoader == null) {
				fileLoader = new BitmapLoader();
			}

			fileLoader.load(url, width, height, imageCallback);
		}
	}

	public void displayImageWithPlaceholder(View view, String url,
			int placeholderResId) {
		// Shows only what is already in the memory cache, falling back to placeholderResId. It
		// never starts a load.
		showBitmapOrFallback(view, getCachedBitmap(url), null,
				placeholderResId);
	}

	public static Bitmap getCachedBitmap(String url) {
		return LoaderConfig.cache.get(url);
	}

	public static void showDrawable(View view, Drawable drawable,
			int placeholderResId) {
		showDrawableOrFallback(view, drawable, placeholderResId);
	}

	static void showBitmapOrFallback(View view, Bitmap bitmap,
			Drawable errorDrawable, int errorResId) {
		if (bitmap != null) {
			setBitmap(view, bitmap);
		} else {
			showDrawableOrFallback(view, errorDrawable, errorResId);
		}
	}

	/**
	 * A drawable takes priority over the resource id. An id of 0 or less leaves the view
	 * unchanged, so (null, 0) does nothing.
	 */
	static void showDrawableOrFallback(View view, final Drawable drawable,
			int errorResId) {
		if (drawable != null) {
			setDrawable(view, drawable);
		} else if (errorResId > 0) {
			setResource(view, errorResId);
		}
	}

	@SuppressLint("NewApi")
	private static void setBitmap(View view, Bitmap bitmap) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageBitmap(bitmap);
		} else {
			// setBackground exists only from API 16 (JELLY_BEAN). Older devices use
			// setBackgroundDrawable, which is why NewApi is suppressed.
			if (BuildUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(new BitmapDrawable(view.getResources(),
						bitmap));
			} else {
				view.setBackgroundDrawable(new BitmapDrawable(
						view.getResources(), bitmap));
			}
		}
	}

	@SuppressLint("NewApi")
	private static void setDrawable(View view, Drawable drawable) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageDrawable(drawable);
		} else {
			if (BuildUtils.getSdkVersion() >= Build.VERSION_CODES.JELLY_BEAN) {
				view.setBackground(drawable);
			} else {
				view.setBackgroundDrawable(drawable);
			}
		}
	}

	private static void setResource(View view, int resId) {
		if (view instanceof ImageView) {
			((ImageView) view).setImageResource(resId);
		} else {
			view.setBackgroundResource(resId);
		}
	}

	static void logError(String message) {
	}
}
