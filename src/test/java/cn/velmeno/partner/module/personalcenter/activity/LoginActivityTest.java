/*
 * Robolectric tests of sign-in starting from app launch. logIn opens SplashActivity, takes the
 * screen it moves to, and calls signIn to type the phone and password and click login. After a
 * successful login the test checks four things: the alias saved in preferences matches the push
 * agent's alias, the stored token and sign appear in the server's session data read with
 * StandIn.peek, the device number was uploaded, and the app moved to MainActivity. Failure cases
 * check the toast text and that nothing moves on or gets saved.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.main.SplashActivity;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.umeng.message.PushAgent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /** From the launcher to the login screen, then signs in as a user types. */
    static Activity logIn(String phone, String password) {
        return signIn(Screens.next(Screens.open(SplashActivity.class)), phone, password);
    }

    /**
     * Returns the same login screen, so callers can ask Screens.next what it started.
     */
    static Activity signIn(Activity screen, String phone, String password) {
        Screens.type(screen, R.id.login_phone_editView, phone);
        Screens.type(screen, R.id.login_password_editView, password);
        Screens.click(screen, R.id.login_login_button);
        return screen;
    }

    @Test
    public void logInSavesSessionBindsAliasUploadsDeviceAndOpensMain() {
        Activity screen = logIn("13800138000", "123456");
        PreferenceHelper prefs = PreferenceHelper.getInstance();
        String alias = prefs.getString("user_alias", "");
        // The alias has a fixed prefix. The same value must be bound in the push agent under the
        // etruck type and sent as device_no.
        assertTrue(alias, alias.startsWith("partner1."));
        assertEquals(alias, PushAgent.getInstance(RuntimeEnvironment.getApplication()).getAlias("etruck"));
        // The locally saved token and sign must appear together, in that order, inside a stored
        // session record.
        assertTrue(StandIn.peek("sessions").contains("\"token\":\"" + prefs.getString("token", "") + "\",\"sign\":\"" + prefs.getString("sign", "")));
        assertTrue(StandIn.peek("users").contains("\"device_no\":\"" + alias + "\""));
        assertEquals(MainActivity.class, Screens.next(screen).getClass());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        Activity screen = logIn("13800138000", "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        // next returns null because the login screen started nothing after the server's error.
        assertNull(Screens.next(screen));
    }

    @Test
    public void emptyPhoneIsRefusedWithoutRequest() {
        Activity screen = logIn("", "123456");
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // The token preference stays at its empty default, so nothing was saved.
        assertEquals("", PreferenceHelper.getInstance().getString("token", ""));
    }
}
