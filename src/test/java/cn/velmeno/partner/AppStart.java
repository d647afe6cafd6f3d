/*
 * A Robolectric test method that opens the app's launcher activity and then follows the chain of
 * activities it starts, printing each one. When the login property is set and the screen reached
 * has the login button, it types the phone and password into the login fields, clicks the button
 * and follows the chain again. It ends by printing the last screen's class and the texts its
 * window shows, as gathered by Screens.shown.
 */
package cn.velmeno.partner;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    /**
     * As a class rule, StandInRule wraps the whole class, so it is in place before the app starts
     * and is torn down after the test ends.
     */
    @ClassRule
    public static StandInRule server = new StandInRule();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Resolves the manifest activity that carries the launcher category; the app must declare
        // one.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        System.out.println("[start] opening " + launch.getComponent().getClassName());
        Activity screen = follow(Screens.open(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch));
        String login = System.getProperty("login");
        // The login button's presence is what marks the login screen; on any other screen the
        // property is ignored.
        if (login != null && screen.findViewById(R.id.login_login_button) != null) {
            // The value must contain a colon; the limit of 2 keeps any further colons inside the
            // password.
            String[] parts = login.split(":", 2);
            Screens.type(screen, R.id.login_phone_editView, parts[0]);
            Screens.type(screen, R.id.login_password_editView, parts[1]);
            Screens.click(screen, R.id.login_login_button);
            screen = follow(screen);
        }
        System.out.println("[start] screen reached: " + screen.getClass().getName());
        System.out.println("[start] it shows:\n" + Screens.shown(screen.getWindow().getDecorView()));
    }

    /** Opens each screen in turn while the one before starts another. */
    private static Activity follow(Activity screen) {
        // Each round asks Screens.next about the newest screen, so a chain of several starts is
        // followed to its end; the loop stops when no further screen is started.
        for (Activity next = Screens.next(screen); next != null; next = Screens.next(screen)) {
            System.out.println("[start] opened " + next.getClass().getName());
            screen = next;
        }
        return screen;
    }
}
