package cn.velmeno.partner.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private final MockWebServer server = new MockWebServer();
    private final Context context = RuntimeEnvironment.getApplication();

    /** Overrides hooks from the middle of each chain, as most of the app's callbacks do. */
    static class Recorder extends HttpCallback<String> {
        boolean proceed = true, onMain;
        String body;
        Exception error;

        @Override
        public boolean checkNetwork(Request request, Context context) { return proceed; }

        @Override
        public void onFailure(Request request, Exception e) { error = e; }

        @Override
        public void onResponse(String data) {
            body = data;
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void start() throws Exception { server.start(); }

    @After
    public void stop() throws Exception { server.shutdown(); }

    private static void await(Recorder r) throws InterruptedException {
        for (int i = 0; i < 200 && r.body == null && r.error == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void formPostSendsOsFirstAndDeliversBodyOnMainLooper() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"status\":1}"));
        Map<String, String> form = new LinkedHashMap<>();
        form.put("mobile", "13800000000");
        Recorder r = new Recorder();
        NetworkManager.postForm(server.url("/login").toString(), form, r, context);

        assertEquals("os=2&mobile=13800000000", server.takeRequest().getBody().readUtf8());
        await(r);
        assertEquals("{\"status\":1}", r.body);
        assertTrue(r.onMain);
    }

    @Test
    public void vetoedRequestIsNeverSent() throws Exception {
        Recorder r = new Recorder();
        r.proceed = false;
        NetworkManager.postForm(server.url("/login").toString(), new LinkedHashMap<String, String>(), r, context);
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(0, server.getRequestCount());
        assertNull(r.body);
        assertNull(r.error);
    }

    @Test
    public void failureReachesFailureHook() throws Exception {
        String url = server.url("/login").toString();
        server.shutdown();
        Recorder r = new Recorder();
        NetworkManager.get(url, r, context);
        await(r);
        assertNotNull(r.error);
        assertNull(r.body);
    }
}
