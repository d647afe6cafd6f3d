/*
 * Tests ImageLoader.displayImage into an ImageView, with images served by the StandIn server. A
 * fetched image is shown, a second display of the same URL shows the same bitmap with no waiting,
 * and an image that is not found shows the given error drawable. display() polls the main looper
 * until onFinish sets finished.
 */
package cn.velmeno.partner.image;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.imagecache.ImageCallback;
import cn.velmeno.partner.imagecache.LoaderConfig;
import cn.velmeno.partner.imagecache.MemoryCache;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    private final ImageView view = new ImageView(RuntimeEnvironment.getApplication());
    /**
     * JUnit makes a fresh instance for each test, so this flag starts false every time.
     */
    private boolean finished;

    private void display(ImageLoader loader, String url, ColorDrawable error) throws Exception {
        loader.displayImage(view, url, 0, 0, null, 0, error, 0, new ImageCallback() {
            @Override
            public void onFinish() {
                finished = true;
            }
        });
        // The wait lasts at most 500 × 10 ms = 5 s, running main-looper tasks between sleeps.
        for (int i = 0; i < 500 && !finished; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void displaysFetchedImageThenCachedOne() throws Exception {
        // LoaderConfig.cache is static, so it is replaced here to keep images cached by other
        // tests out.
        LoaderConfig.cache = new MemoryCache();
        ImageLoader loader = new ImageLoader();
        display(loader, "http://img.example/upload/order/g1.png", null);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();

        view.setImageDrawable(null);
        // There is no wait and no callback, so the assertion straight after proves the cached
        // bitmap is set synchronously.
        loader.displayImage(view, "http://img.example/upload/order/g1.png", 0, 0, null, 0, null, 0, null);
        assertSame(shown, ((BitmapDrawable) view.getDrawable()).getBitmap());
    }

    @Test
    public void notFoundShowsErrorDrawable() throws Exception {
        // assertSame checks that this very instance is what the view ends up showing.
        ColorDrawable error = new ColorDrawable(0xffff0000);
        display(new ImageLoader(), "http://img.example/upload/order/none.png", error);
        assertSame(error, view.getDrawable());
    }
}
