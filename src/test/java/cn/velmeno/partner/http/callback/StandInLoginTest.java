package cn.velmeno.partner.http.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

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

@RunWith(RobolectricTestRunner.class)
public class StandInLoginTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    static class Body extends HttpCallback<String> {
        String body;
        Exception error;

        @Override
        public void onFailure(Request request, Exception e) { error = e; }

        @Override
        public void onResponse(String data) { body = data; }
    }

    private static String post(String url, Map<String, String> form) throws InterruptedException {
        Body b = new Body();
        NetworkManager.postForm(url, form, b, RuntimeEnvironment.getApplication());
        for (int i = 0; i < 400 && b.body == null && b.error == null; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertNull(b.error);
        return b.body;
    }

    @Test
    public void loginFormGetsTokenOverHttpAndHttpsAnswers() throws Exception {
        Map<String, String> form = new HashMap<>();
        form.put("phone", "13800138000");
        form.put("pwd", Md5Utils.md5("123456"));
        String login = post("http://api.freight.example/userAction/login", form);
        assertTrue(JsonUtils.parseStatus(login));
        assertEquals(32, JsonUtils.getToken(login).length());

        form.clear();
        form.put("token", JsonUtils.getToken(login));
        form.put("sign", JsonUtils.getSign(login));
        String account = post("https://api.example/user/accountDetail", form);
        assertEquals("13800138000", JsonUtils.getData(account).getString("phone"));
    }
}
