/*
 * Opens MainActivity, taps the message tab and reads every text MessageReminderFragment shows.
 * With a signed-in session the tab shows the latest message of each of the three kinds and not its
 * empty text. With the saved token and sign overwritten, a toast asks the user to sign in again,
 * and no order message appears.
 */
package cn.velmeno.partner.module.messagereminder.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.util2.PreferenceHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MessageReminderFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    /** What the message tab shows after the user taps it. */
    static String messageTab() {
        MainActivity main = Screens.open(MainActivity.class);
        Screens.click(main, R.id.message_tab);
        // The lookup happens after the tab click; if no fragment has the tag
        // MessageReminderFragment, findFragmentByTag returns null and getView throws.
        return Screens.shown(main.getSupportFragmentManager().findFragmentByTag("MessageReminderFragment").getView());
    }

    @Test
    public void showsLatestOfEachKind() {
        Screens.signedIn();
        String shown = messageTab();
        assertTrue(shown, shown.contains("系统将于今晚23:00维护"));
        assertTrue(shown, shown.contains("司机李师傅已接单"));
        assertTrue(shown, shown.contains("运单出现异常：货物破损"));
        // The empty text must be absent while all three kinds show.
        assertFalse(shown, shown.contains("暂无消息"));
    }

    @Test
    public void expiredSessionToastsAndShowsNoMessage() {
        Screens.signedIn();
        // signedIn must run first: it saves a session, and these two puts then overwrite its token
        // and sign, so the load that follows sends values the server refuses.
        PreferenceHelper.getInstance().putString("token", "expired-token");
        PreferenceHelper.getInstance().putString("sign", "expired-sign");
        String shown = messageTab();
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertFalse(shown, shown.contains("司机李师傅已接单"));
    }
}
