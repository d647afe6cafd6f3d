package cn.velmeno.partner.imagecache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import cn.velmeno.partner.image.RequestQueue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final MockWebServer server = new MockWebServer();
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

    static Buffer png(int w, int h) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB), "png", out);
        return new Buffer().write(out.toByteArray());
    }

    static void await(Result r) throws InterruptedException {
        for (int i = 0; i < 500 && !r.finished; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Before
    public void setUp() throws Exception {
        server.start();
        LoaderConfig.cache = new MemoryCache();
        loader = new ImageLoader(new RequestQueue(), new LoaderConfig());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void loadsOverHttpThenFromCache() throws Exception {
        server.enqueue(new MockResponse().setBody(png(8, 6)));
        String url = server.url("/a.png").toString();
        Result first = new Result();
        loader.load(url, 0, 0, first);
        await(first);
        assertEquals(8, first.bitmap.getWidth());
        assertEquals(6, first.bitmap.getHeight());

        Result second = new Result();
        loader.load(url, 0, 0, second);
        assertEquals(first.bitmap, second.bitmap);
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void notFoundReachesOnError() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        Result r = new Result();
        loader.load(server.url("/missing.png").toString(), 0, 0, r);
        await(r);
        assertNotNull(r.error);
        assertNull(r.bitmap);
    }
}
