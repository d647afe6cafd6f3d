/*
 * Tests NetworkManager against the StandIn server. A form POST succeeds and its body arrives on
 * the main looper; a request that checkNetwork vetoes never reaches the server, which the server's
 * unchanged sessions show; and a refused connection reaches onFailure. Recorder overrides the
 * hooks and records what they saw, and await() polls until something arrives.
 */
package cn.velmeno.partner.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.util2.JsonUtils;
import cn.velmeno.partner.util2.Md5Utils;

import com.squareup.okhttp.Request;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    private static final String LOGIN = "http://api.example/userAction/login";
    private final Context context = RuntimeEnvironment.getApplication();

    /** Overrides hooks from the middle of each chain, as most of the app's callbacks do. */
    static class Recorder extends HttpCallback<String> {
        /**
         * proceed is what checkNetwork answers; onMain records whether onResponse ran on the main
         * looper.
         */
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

    private static Recorder await(Recorder r) throws InterruptedException {
        // The wait lasts at most 200 × 25 ms = 5 s of real time. Each round runs the main-looper
        // tasks, where the callbacks are posted, and the loop stops at the first body or error.
        for (int i = 0; i < 200 && r.body == null && r.error == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        return r;
    }

    private static Map<String, String> login() {
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13800138000");
        // The password goes out as the MD5 of the plain text, to match the seed's account.
        form.put("pwd", Md5Utils.md5("123456"));
        return form;
    }

    @Test
    public void formFieldsReachServerAndBodyArrivesOnMainLooper() throws Exception {
        Recorder r = new Recorder();
        NetworkManager.postForm(LOGIN, login(), r, context);
        // The body doubles as the assertion message, so a failed status shows what the server
        // replied.
        assertTrue(await(r).body, JsonUtils.parseStatus(r.body));
        assertTrue(r.onMain);
    }

    @Test
    public void vetoedRequestIsNeverSent() throws Exception {
        // A snapshot of the server's sessions: any login that reached the server would change it.
        String sessions = StandIn.peek("sessions");
        Recorder r = new Recorder();
        r.proceed = false;
        NetworkManager.postForm(LOGIN, login(), r, context);
        // The test waits a fixed time instead of calling await(), since no callback is expected.
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        assertEquals(sessions, StandIn.peek("sessions"));
        assertNull(r.body);
        assertNull(r.error);
    }

    @Test
    public void failureReachesFailureHook() throws Exception {
        Recorder r = new Recorder();
        // Nothing listens on port 1 of the loopback address, so the connection fails.
        NetworkManager.get("http://127.0.0.1:1/", r, context);
        assertNotNull(await(r).error);
        assertNull(r.body);
    }
}
