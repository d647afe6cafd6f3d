/*
 * Drives the system settings screen and the password and phone screens it leads to, checking each
 * change by what the server allows afterwards. Logging out must end the session, and a changed
 * password or a rebound phone must be the one that logs in. The field rule gives every test its
 * own StandInRule. signIn runs before each test, so every screen starts with a session and a
 * stored phone number.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.util2.PreferenceHelper;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class SystemSettingsActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final String PHONE = "13800138000";

    /**
     * The rebind test expects this stored number to show as the current phone.
     */
    @Before
    public void signIn() {
        Screens.signedIn();
        PreferenceHelper.getInstance().putString("phone_number", PHONE);
    }

    /** MainActivity, the personal centre tab, then its system settings row. */
    private Activity openSettings() {
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.rl_system_settings);
        return Screens.next(main);
    }

    /**
     * Signs in through a new login screen and requires MainActivity next. If the login fails,
     * Screens.next gives null and getClass throws NullPointerException.
     */
    private void assertLogsIn(String phone, String password) {
        assertEquals(MainActivity.class, Screens.next(LoginActivityTest.signIn(Screens.open(LoginActivity.class), phone, password)).getClass());
    }

    @Test
    public void logOutEndsSessionOnServerAndOpensLogin() {
        Activity settings = openSettings();
        Screens.touch(settings.findViewById(R.id.tv_settings_logout));
        // Logging out asks for confirmation in a dialog whose neutral text view carries the
        // confirm label. Clicking it and then settling lets the logout finish before the checks.
        TextView confirm = ShadowDialog.getLatestDialog().findViewById(R.id.neutralText);
        assertEquals("确认", confirm.getText().toString());
        confirm.performClick();
        Screens.settle();
        assertEquals(LoginActivity.class, Screens.next(settings).getClass());
        // The default x tells a missing key from an empty one: a removed key would return x, so
        // token and sign must both be stored as empty strings.
        assertEquals("", PreferenceHelper.getInstance().getString("token", "x"));
        assertEquals("", PreferenceHelper.getInstance().getString("sign", "x"));
        // The server must also have dropped the rule's token from its sessions.
        assertFalse(StandIn.peek("sessions").contains(StandInRule.TOKEN));
    }

    @Test
    public void changePasswordThenLogInWithTheNewOne() {
        Activity settings = Screens.open(SystemSettingsActivity.class);
        Screens.click(settings, R.id.rl_settings_password);
        Activity screen = Screens.next(settings);
        // The current password typed is 123456, the one the same phone logs in with in the other
        // tests. Afterwards only abc123 is checked against login.
        Screens.type(screen, R.id.et_old_password, "123456");
        Screens.type(screen, R.id.et_new_password, "abc123");
        Screens.type(screen, R.id.et_confirm_password, "abc123");
        Screens.click(screen, R.id.btn_submit);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        assertLogsIn(PHONE, "abc123");
    }

    @Test
    public void wrongOldPasswordShowsServerMessage() {
        // The password screen is opened on its own. 111111 differs from the current password
        // 123456, so the server rejects it and the screen stays open.
        Activity screen = Screens.open(UpdatePasswordActivity.class);
        Screens.type(screen, R.id.et_old_password, "111111");
        Screens.type(screen, R.id.et_new_password, "abc123");
        Screens.type(screen, R.id.et_confirm_password, "abc123");
        Screens.click(screen, R.id.btn_submit);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void changeBoundPhoneWithCodeThenLogInWithIt() {
        Activity settings = Screens.open(SystemSettingsActivity.class);
        Screens.click(settings, R.id.rl_settings_bindPhone);
        Activity screen = Screens.next(settings);
        assertEquals(PHONE, Screens.text(screen, R.id.currentPhone_textView));
        Screens.type(screen, R.id.newPhone_editText, "13900139000");
        Screens.click(screen, R.id.sendCode_button);
        // The code comes from StandIn.peek for the new number, so sendCode_button must have sent
        // it to 13900139000 rather than to the bound phone.
        Screens.type(screen, R.id.code_editText, StandIn.peek("13900139000"));
        Screens.click(screen, R.id.submit_button);
        assertEquals("重新绑定成功", ShadowToast.getTextOfLatestToast());
        // Rebinding returns the user to the login screen, where the new number must work with the
        // unchanged password 123456.
        assertEquals(LoginActivity.class, Screens.next(screen).getClass());
        assertLogsIn("13900139000", "123456");
    }
}
