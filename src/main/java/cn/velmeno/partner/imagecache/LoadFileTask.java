/*
 * Background step of BitmapLoader.load. It reports onStart before starting, then reads and decodes
 * the file at loader.url as that field stands when the work runs. The result reaches the callback
 * through BitmapLoader's posted tasks, not through this task's return value.
 */
package cn.velmeno.partner.imagecache;

import cn.velmeno.partner.task.BackgroundTask;

class LoadFileTask extends BackgroundTask<Void, Void, byte[]> {

    final BitmapLoader loader;
    private final int width, height;
    private final ImageCallback callback;

    public LoadFileTask(BitmapLoader bitmapLoader, int reqWidth, int reqHeight, ImageCallback callback) {
        loader = bitmapLoader;
        this.height = reqHeight;
        this.width = reqWidth;
        this.callback = callback;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onStart();
        }
    }

    @Override
    protected byte[] doInBackground(Void... params) {
        return loader.readFileBytes(loader.url, width, height, callback);
    }

}
