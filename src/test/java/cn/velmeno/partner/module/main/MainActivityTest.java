/*
 * Robolectric tests follow a push notification from its click to the screen it opens. push()
 * builds each notification with a JSON payload naming its message type, and clicked() sends it
 * through PushAgent and returns the activity intent the application started next. A click without
 * a session must land on login. With a session, a cleared server list, a delivered push and a
 * click must together update the badge, the tab and the list already on screen.
 */
package cn.velmeno.partner.module.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.personalcenter.activity.LoginActivity;

import com.umeng.message.PushAgent;
import com.umeng.message.a.a;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

/** A push notification's click, and the lists that reload on the refresh it leads to. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    private final Application app = RuntimeEnvironment.getApplication();

    private static a push(String type) {
        a msg = new a();
        msg.t = 1;
        msg.g = "系统消息";
        msg.h = "运单异常已处理";
        // Only the msgtype varies between callers; cmd and source stay fixed, and the payload sits
        // as a JSON string nested under data.
        msg.n = "{\"data\":{\"cmd\":\"ORTHERS_MSG\",\"msgtype\":\"" + type + "\",\"source\":{\"data\":\"S100\"}}}";
        return msg;
    }

    private Intent clicked(a msg) {
        PushAgent.getInstance(app).click(msg);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void clickWithoutSessionOpensLogin() {
        // There is no Screens.signedIn() call here, so the click is expected to start
        // LoginActivity instead of the main screen.
        assertEquals(LoginActivity.class.getName(), clicked(push("11")).getComponent().getClassName());
    }

    @Test
    public void clickOpensMessageTabAndOpenListReloads() throws Exception {
        Screens.signedIn(); // after the app has started, as a user logs in
        MainActivity before = Screens.open(MainActivity.class);
        Screens.click(before, R.id.message_tab);
        assertEquals("运单出现异常：货物破损", Screens.text(before, R.id.textView10));

        // the server side: the exception messages are cleared, and a push says so
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example/msg/clearUserMessageByMtype").openConnection();
        c.setDoOutput(true);
        // message_type=2 names the exception messages the list showed above.
        c.getOutputStream().write(("token=" + StandInRule.TOKEN + "&message_type=2").getBytes());
        assertEquals(200, c.getResponseCode());
        PushAgent.getInstance(app).deliver(push("11"));
        ImageView badge = (ImageView) before.findViewById(R.id.imgview_badge);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertNotNull(badge.getDrawable()); // the unread mark shows, not an empty view

        MainActivity after = Screens.open(MainActivity.class, clicked(push("11")));
        assertEquals(2, after.viewPager.getCurrentItem());
        // The check reads the first instance, not the new one, so the list that was already open
        // must itself have reloaded.
        assertEquals("暂无异常消息", Screens.text(before, R.id.textView10));
    }
}
