package cn.velmeno.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The start, not a test: runs the app as its users do, under Robolectric (the host), against the
 * servers' stand-in. It launches the manifest's launcher activity, follows every screen that one
 * starts, and prints the screen reached and the texts it shows. With -Dlogin=PHONE:PASSWORD it
 * signs in on the login screen it reaches, as a user would, and follows on from there.
 *
 * mvn -B -q test -Dtest.inc=**&#47;AppStart.java [-Dlogin=13800138000:123456]
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @ClassRule
    public static StandInRule server = new StandInRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity screen = follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        String login = System.getProperty("login");
        if (login != null && screen.findViewById(R.id.login_login_button) != null) {
            String[] parts = login.split(":", 2);
            ((EditText) screen.findViewById(R.id.login_phone_editView)).setText(parts[0]);
            ((EditText) screen.findViewById(R.id.login_password_editView)).setText(parts[1]);
            screen.findViewById(R.id.login_login_button).performClick();
            settle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next != null) {
                screen = follow(next);
            }
        }
        System.out.println("[start] screen reached: " + screen.getClass().getName());
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("[start] it shows:" + texts);
    }

    /** Opens each screen in turn while the one before starts another. */
    private static Activity follow(Intent intent) throws Exception {
        Activity screen = null;
        while (intent != null) {
            System.out.println("[start] opening " + intent.getComponent().getClassName());
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            intent = shadowOf(screen).getNextStartedActivity();
        }
        return screen;
    }

    /** Lets timers run and the stand-in's replies reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
