/*
 * Shared base for the picker screens. The chosen images, the current position and the
 * original-size choice live in static fields, so every picker activity sees one selection.
 * returnSelectedImages turns that selection into file URIs, either the originals or thumbnails
 * written to the cache directory, sets the activity result with them and finishes. resetSelection
 * clears the same state and finishes without a result.
 */
package cn.velmeno.partner.module.multiimages;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.velmeno.partner.base.EtruckApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ImagesBaseActivity extends FragmentActivity {

    protected Context context;
    /**
     * This list is static, so it outlives any single activity instance. Both returnSelectedImages
     * and resetSelection clear it on the way out.
     */
    protected static List<ImageEntity> selectedImages = new ArrayList<ImageEntity>();
    protected static int position;
    protected static boolean useOriginal = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        if (EtruckApplication.getAppContext() == null) {
        }
        EtruckApplication.setAppContext(context);
    }

    public void returnSelectedImages() {

        ArrayList<Uri> result = new ArrayList<Uri>();
        // Original mode uses the display name directly as the file path. The other mode writes
        // each thumbnail to a new cache file and skips any that fail to save.
        if (useOriginal) {
            for (int i = 0; i < selectedImages.size(); i++) {
                result.add(Uri.parse("file:///" + selectedImages.get(i).getDisplayName()));
            }
        } else {
            for (int i = 0; i < selectedImages.size(); i++) {

                Bitmap bmp = BitmapUtils.loadThumbnail(ImagesBaseActivity.this, selectedImages.get(i).getId());
                String path = createCachePath();

                if (saveBitmap(path, bmp)) {
                    result.add(Uri.parse("file:///" + path));
                }


            }
        }

        selectedImages.clear();

        // An empty list, for example when every thumbnail save fails, is reported as
        // RESULT_CANCELED rather than as an empty result.
        if (result != null && result.size() > 0) {
            Intent data = new Intent();
            data.putParcelableArrayListExtra("result", result);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }

        finish();


    }

    /**
     * Returns false only when an IOException is thrown. The bitmap is written as PNG, which is
     * lossless, so the quality argument 90 has no effect.
     */
    public boolean saveBitmap(String filePath, Bitmap bitmap) {

        File targetFile = new File(filePath);

        try {
            if (targetFile.exists()) {
                targetFile.deleteOnExit();
            }
            targetFile.createNewFile();

            FileOutputStream fos = new FileOutputStream(targetFile);

            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

            return true;


        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    private String createCachePath() {

        String fileName = System.currentTimeMillis() + ".jpg";
        File cacheDir = getCacheDir();
        String cachePath = cacheDir.getPath();

        return cachePath + "/" + fileName;
    }

    protected void resetSelection() {
        position = 0;
        selectedImages.clear();
        finish();
    }

}
