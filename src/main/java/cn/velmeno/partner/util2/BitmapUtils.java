/*
 * Bitmap helpers. calculateInSampleSize picks a downsampling factor from the image bounds,
 * decodeSampledBitmap uses that factor to load a file at roughly 480 by 800, and saveBitmap writes
 * a bitmap as a JPEG into the E-truck folder under external storage.
 */
package cn.velmeno.partner.util2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;

/**
 * @desc 保存图片
 */
public class BitmapUtils {

    /**
     * The factor is the smaller of the rounded height and width ratios, so the decoded image stays
     * near the requested size in at least one dimension. For example, height 1600 and width 1440
     * against 800 and 480 give ratios 2 and 3, so the factor is 2. An image within both limits
     * gets 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;//原图的高
        final int width = options.outWidth;//原图的宽
        int inSampleSize = 1;
        //如果原图的很高或者很宽才需要缩放
        if (height > reqHeight || width > reqWidth) {
            // Calculate ratios of height and width to requested height and width
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // Choose the smallest ratio as inSampleSize value
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        return inSampleSize;
    }

    public static Bitmap decodeSampledBitmap(String pathName) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only outWidth and outHeight without allocating pixels; decodeFile
        // returns null here.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        options.inSampleSize = calculateInSampleSize(options, 480, 800);
        // The second pass decodes the pixels with the sample size set; BitmapFactory rounds that
        // size down to a power of two.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(pathName, options);
    }

    public static String saveBitmap(final Context context, final Bitmap bitmap) {
        File baseDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "E-truck");

        if (!baseDir.exists())
            baseDir.mkdirs();

        // 唯一名，用作文件名称用
        String uniqueName = System.currentTimeMillis() + ".jpg";
        // The file name is the current time in milliseconds plus ".jpg".
        File file = new File(baseDir, uniqueName);
        try {
            FileOutputStream fout = new FileOutputStream(file);
            // Quality 100 is the highest JPEG quality setting.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout);
            fout.flush();
            fout.close();

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including opening the output stream, returns "" instead of a path.
            return "";
        } finally {
            // 检查Bitmap是否被回收
            if (!bitmap.isRecycled())
                // 回收图像空间
                System.gc();
        }
        // On success, returns the full path of the written file.
        return baseDir + File.separator + uniqueName;
    }

}
