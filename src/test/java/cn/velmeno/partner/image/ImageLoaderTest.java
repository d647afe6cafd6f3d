package cn.velmeno.partner.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import cn.velmeno.partner.imagecache.ImageCallback;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    private final MockWebServer server = new MockWebServer();
    private final ImageLoader loader = new ImageLoader();
    private ImageView view;
    private boolean finished;

    private final ImageCallback callback = new ImageCallback() {
        @Override
        public void onFinish() {
            finished = true;
        }
    };

    @Before
    public void setUp() throws Exception {
        server.start();
        view = new ImageView(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void display(String path, ColorDrawable error) throws Exception {
        finished = false;
        loader.displayImage(view, server.url(path).toString(), 0, 0, null, 0, error, 0, callback);
        for (int i = 0; i < 500 && !finished; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void displaysFetchedPngThenCachedOne() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(5, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        server.enqueue(new MockResponse().setBody(new Buffer().write(png.toByteArray())));
        display("/b.png", null);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(5, shown.getWidth());
        assertEquals(7, shown.getHeight());

        view.setImageDrawable(null);
        display("/b.png", null);
        assertSame(shown, ((BitmapDrawable) view.getDrawable()).getBitmap());
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void notFoundShowsErrorDrawable() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(404));
        ColorDrawable error = new ColorDrawable(0xffff0000);
        display("/none.png", error);
        assertSame(error, view.getDrawable());
    }
}
