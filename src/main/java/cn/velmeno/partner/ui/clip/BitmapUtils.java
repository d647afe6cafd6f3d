/*
 * Decodes an image at reduced size for the crop screen and writes bitmaps out as PNG.
 */
package cn.velmeno.partner.ui.clip;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;

/** 裁剪页用的图片读写 */
class BitmapUtils {

	/** 按所需宽高取样读入，读不出时返回 null */
	static Bitmap decodeBitmap(String path, int reqWidth, int reqHeight) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		int sample = 1;
		// Doubles the sample while both halved sides still meet the request. For example,
		// 4000x3000 asked for 800x800 stops at 2, giving 2000x1500.
		while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
			sample *= 2;
		}
		options.inSampleSize = sample;
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	/** 存为 PNG，目录不存在时先建 */
	static void saveBitmap(Bitmap bitmap, String fileName) {
		File file = new File(fileName);
		file.getParentFile().mkdirs();
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality value 100 is ignored.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			// A failed write is only printed; the caller is not told.
			e.printStackTrace();
		}
	}
}
