/*
 * Tests imagecache.ImageLoader.load() against the StandIn server. The first load fetches the image
 * over HTTP, a second load of the same URL gets the same Bitmap instance straight away, and a URL
 * the server does not have reaches onError with no bitmap. Result records each callback, and
 * load() polls the main looper until onFinish.
 */
package cn.velmeno.partner.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.image.RequestQueue;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    private ImageLoader loader;

    static class Result extends ImageCallback {
        Bitmap bitmap;
        Exception error;
        boolean finished;

        @Override
        public void onSuccess(Bitmap b) {
            bitmap = b;
        }

        @Override
        public void onError(Exception e) {
            error = e;
        }

        @Override
        public void onFinish() {
            finished = true;
        }
    }

    private Result load(String url) throws InterruptedException {
        Result r = new Result();
        loader.load(url, 0, 0, r);
        // The wait lasts at most 500 × 10 ms = 5 s of real time.
        for (int i = 0; i < 500 && !r.finished; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        return r;
    }

    @Before
    public void setUp() {
        // A new static cache and loader for each test, so neither test sees the other's images.
        LoaderConfig.cache = new MemoryCache();
        loader = new ImageLoader(new RequestQueue(), new LoaderConfig());
    }

    @Test
    public void loadsOverHttpThenFromCache() throws Exception {
        Bitmap first = load("http://img.example/upload/order/r8.png").bitmap;
        // 24 is the width of the image that this URL serves.
        assertEquals(24, first.getWidth());

        Result second = new Result();
        // There is no waiting loop, so the assertion needs onSuccess to run before load() returns.
        loader.load("http://img.example/upload/order/r8.png", 0, 0, second);
        assertSame(first, second.bitmap);
    }

    @Test
    public void notFoundReachesOnError() throws Exception {
        Result r = load("http://img.example/upload/order/none.png");
        assertNotNull(r.error);
        assertNull(r.bitmap);
    }
}
