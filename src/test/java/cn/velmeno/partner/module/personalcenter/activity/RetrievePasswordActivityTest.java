/*
 * Covers password recovery opened from the login screen's forgot-password link. It sends an SMS
 * code, has the code read from a test inbox, sets a new password and checks which password logs in
 * afterwards; it also covers the voice code link and a rejected code. Inbox is a ContentProvider
 * registered under the sms authority, only in the first test. Its static body must be set before
 * the change notification that makes the screen query it.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class RetrievePasswordActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final String PHONE = "13800138000";

    /** The phone's SMS inbox: the message the stand-in sent, received just now. */
    public static class Inbox extends ContentProvider {
        /**
         * This field is static because Robolectric.setupContentProvider builds the provider
         * instance itself, so the test writes the message here before registering the provider.
         */
        static String body;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The query ignores the URI, selection and sort order and always returns this one row.
            // The row has six values, so the caller's projection must name exactly six columns, or
            // MatrixCursor.addRow throws IllegalArgumentException.
            MatrixCursor c = new MatrixCursor(projection);
            // The fifth value is the current time, so the message counts as received just now for
            // any check on how recent it is.
            c.addRow(new Object[]{1, "10690000", null, body, System.currentTimeMillis(), 1});
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * Leaves the recovery screen with the phone number already typed, since every test needs the
     * number before sending or submitting.
     */
    private Activity openFromLogin() {
        Activity login = Screens.open(LoginActivity.class);
        Screens.click(login, R.id.login_forgot_password_view);
        Activity screen = Screens.next(login);
        Screens.type(screen, R.id.et_retrivePassword_phoneNumber, PHONE);
        return screen;
    }

    @Test
    public void smsCodeFilledFromInboxSetsNewPasswordForNextLogin() {
        Activity screen = openFromLogin();
        Screens.click(screen, R.id.bt_retrivePassword_sendSmsCode);
        TextView send = screen.findViewById(R.id.bt_retrivePassword_sendSmsCode);
        // After sending, the button must show a countdown whose text ends in 秒后重发, and it must be
        // disabled.
        assertTrue(send.getText().toString(), send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isEnabled());

        // The message wraps the code that StandIn.peek gives for the phone in surrounding text.
        // The screen therefore has to pick the code out of the body rather than copy the body
        // whole.
        Inbox.body = "【货运】您的验证码是" + StandIn.peek(PHONE) + "，10分钟内有效。";
        Robolectric.setupContentProvider(Inbox.class, "sms");
        screen.getContentResolver().notifyChange(Uri.parse("content://sms/inbox"), null);
        Screens.settle();
        assertEquals(StandIn.peek(PHONE), Screens.text(screen, R.id.et_retrivePassword_verifyCode));

        Screens.type(screen, R.id.et_retrivePassword, "654321");
        Screens.click(screen, R.id.bt_updatePassword_submit);
        assertEquals("找回密码成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, Screens.next(screen).getClass());

        // The old password 123456 must no longer log in, which shows as no next activity, while
        // the new password must reach MainActivity.
        Activity login = LoginActivityTest.signIn(Screens.open(LoginActivity.class), PHONE, "123456");
        assertNull(Screens.next(login));
        login = LoginActivityTest.signIn(Screens.open(LoginActivity.class), PHONE, "654321");
        assertEquals(MainActivity.class, Screens.next(login).getClass());
    }

    @Test
    public void voiceCodeIsSent() {
        Activity screen = openFromLogin();
        // The link sits inside the hint as a ClickableSpan, so the test calls the first span's
        // onClick directly. The cast fails if the hint holds plain text, and the index fails if
        // the hint has no such span.
        TextView hint = screen.findViewById(R.id.tv_votiveCodeHint);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        Screens.settle();
        assertEquals("语音验证码已发送，请注意接听", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongCodeShowsServerMessage() {
        Activity screen = openFromLogin();
        Screens.click(screen, R.id.bt_retrivePassword_sendSmsCode);
        // Chooses a code sure to differ from the one sent: if StandIn.peek returns 000000 the test
        // types 111111, and otherwise it types 000000.
        String wrong = StandIn.peek(PHONE).equals("000000") ? "111111" : "000000";
        Screens.type(screen, R.id.et_retrivePassword_verifyCode, wrong);
        Screens.type(screen, R.id.et_retrivePassword, "654321");
        Screens.click(screen, R.id.bt_updatePassword_submit);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // A rejected code shows the server's message and must open no next screen.
        assertNull(Screens.next(screen));
    }
}
