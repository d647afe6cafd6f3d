package cn.velmeno.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.velmeno.partner.util2.PreferenceHelper;

import org.robolectric.Robolectric;

import java.time.Duration;

/**
 * What the jobs' tests and the start do as a user would: sign in (or hold a session), open a
 * screen, let its timers and the stand-in's replies arrive, follow the screen it opens, read what
 * it shows.
 */
public final class Screens {
    private Screens() {
    }

    /** A session the stand-in already holds, saved where the app keeps it after logging in. */
    public static void signedIn() {
        PreferenceHelper.getInstance().putString("token", StandInRule.TOKEN);
        PreferenceHelper.getInstance().putString("sign", StandInRule.SIGN);
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Opens the screen that the given one started last, or returns null. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets timers run and the stand-in's replies reach the main thread (about two seconds). */
    public static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every visible text of a view tree, one a line (what a person reads on the screen). */
    public static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
