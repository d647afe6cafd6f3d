/*
 * Drives Robolectric screens the way a person would, and every step that acts (open, click, touch,
 * tap, pull, press, choose) ends in settle() so that posted work and server replies have run
 * before the caller reads anything. The list helpers all go through list(), which unwraps a
 * PullToRefreshListView, and they shift the caller's row number by the header count before
 * touching the ListView. The dialog helpers search the latest dialog's view tree depth-first for
 * the first visible match. seed() and gallery() change what the app meets from outside: the data
 * the StandIn server holds, and the MediaStore provider.
 */
package cn.velmeno.partner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.multiimages.ImageEntity;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.PreferenceHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import standin.StandIn;

/**
 * What the jobs' tests and the start do as a user would: sign in (or hold a session), open a
 * screen, let its timers and the stand-in's replies arrive, follow the screen it opens, read what
 * it shows; read, tap, pull and scroll lists (rows count from 0, headers aside); answer dialogs.
 * Also what stands around the app: the stand-in's seed changed, a media store with pictures.
 */
public final class Screens {
    /**
     * Only static helpers live here, so no instance is ever made.
     */
    private Screens() {
    }

    /** A session the stand-in already holds, saved where the app keeps it after logging in. */
    public static void signedIn() {
        // Only preferences are written and nothing is sent, so the session works only because the
        // StandIn server already holds these two values.
        PreferenceHelper.getInstance().putString("token", StandInRule.TOKEN);
        PreferenceHelper.getInstance().putString("sign", StandInRule.SIGN);
    }

    /**
     * setup() takes the activity through create, start and resume until it is visible, and
     * settle() then lets the requests and timers started in those callbacks finish before the
     * screen is returned.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return screen;
    }

    /**
     * Opens the screen with an empty Intent, for screens that need no extras.
     */
    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent());
    }

    /** Opens the screen that the given one started last, or returns null. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen is opened at most once, and a later call gets the next one or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            return null;
        }
        try {
            // The intent must name its component, because the class is loaded by that name; it is
            // then opened with the same intent so its extras arrive.
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test at once instead of bubbling up as a checked
            // exception.
            throw new AssertionError(e);
        }
    }

    /** Lets timers run and the stand-in's replies reach the main thread (about two seconds). */
    public static void settle() {
        // Over 20 rounds the main looper's clock moves 20 × 200 ms = 4 s, while real waiting adds
        // up to 20 × 50 ms = 1 s, which gives background threads time to answer between rounds.
        for (int i = 0; i < 20; i++) {
            // idleFor runs every task that falls due within the next 200 ms, delayed posts
            // included.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                // Real sleep lets network threads finish and post their results, which the next
                // idleFor then runs.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // The interrupt flag is restored instead of being swallowed, and the loop carries
                // on.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * performClick calls the listener directly with no touch events, so the id must be in the
     * screen's current layout.
     */
    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        settle();
    }

    /** A finger taps the middle of the view where the screen shows it (scrolled into sight): whatever takes taps there gets it. */
    public static void touch(View view) {
        // With immediate set to true, scrolling parents bring the whole view into sight at once,
        // without animating.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        settle();
        // a slide still running around it (a pager's to its new page) ends, as the frames a phone draws end it
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            ((View) parent).computeScroll();
        }
        // The location is in window coordinates, which is what the root view's dispatch expects;
        // for example, a 200×100 view at (40, 300) is tapped at (140, 350).
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sending the events to the root means that whatever is on top at that point gets the tap,
        // as hit testing decides. The UP comes 50 ms after the DOWN, well inside the long-press
        // time.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * The text is set directly, with no key events, and no settle follows, so any work that typing
     * posts waits until the next settling step.
     */
    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        // Any TextView subclass can be read here, including EditText and Button.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Every visible text of a view tree, one a line (what a person reads on the screen). */
    public static String shown(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is INVISIBLE or GONE cuts off its whole subtree. Views scrolled out of sight
        // are still read.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // EditText contents are left out, and so are empty texts, so the output has no blank
        // lines.
        if (view instanceof TextView && !(view instanceof EditText) && ((TextView) view).getText().length() > 0) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The main screen, signed in, on the tab of that id. */
    public static MainActivity main(int tab) {
        // The session is stored before the screen opens, so the main screen starts signed in.
        signedIn();
        MainActivity main = open(MainActivity.class);
        click(main, tab);
        return main;
    }

    /** The list of that id (a pull-to-refresh list's own list). */
    public static ListView list(Activity screen, int id) {
        View view = screen.findViewById(id);
        // Any view that is not a PullToRefreshListView must itself be a ListView, or the cast
        // fails.
        return view instanceof PullToRefreshListView ? ((PullToRefreshListView) view).getRefreshableView() : (ListView) view;
    }

    /** The view of row n, scrolled into sight. */
    public static View row(Activity screen, int id, int n) {
        ListView list = list(screen, id);
        // With one header, row 0 is list position 1.
        int position = n + list.getHeaderViewsCount();
        list.setSelection(position);
        settle();
        // Child indexes count from the first visible position: position 7 with position 5 at the
        // top gives child 2.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Each row's texts on one line, as the list's adapter draws them. */
    public static List<String> rows(Activity screen, int id) {
        ListView list = list(screen, id);
        List<String> rows = new ArrayList<String>();
        // list.getCount() includes headers and footers, and the adapter is indexed the same way,
        // so with 1 header, 5 items and 1 footer the count is 7 and i runs from 1 to 5. A list
        // with no adapter gives an empty result.
        for (int i = list.getHeaderViewsCount(); list.getAdapter() != null && i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Passing a null convertView builds a fresh view for each row, so rows out of sight
            // are read too, whatever the scroll position.
            rows.add(shown(list.getAdapter().getView(i, null, list)).replace('\n', ' ').trim());
        }
        return rows;
    }

    /** The first row that shows text, or -1. */
    public static int find(Activity screen, int id, String text) {
        // Matching is by substring, the first match wins, and the result uses rows() numbering, so
        // it can be passed straight to row() or tap().
        List<String> rows = rows(screen, id);
        for (int n = 0; n < rows.size(); n++) {
            if (rows.get(n).contains(text)) {
                return n;
            }
        }
        return -1;
    }

    /** Taps row n; returns the screen it opens, or null. */
    public static Activity tap(Activity screen, int id, int n) {
        ListView list = list(screen, id);
        int position = n + list.getHeaderViewsCount();
        // row() scrolls the row into sight first, so performItemClick gets a real child view; the
        // id comes from the header-shifted position.
        list.performItemClick(row(screen, id, n), position, list.getItemIdAtPosition(position));
        settle();
        // A screen that the click started is opened and returned, and next() removes it from the
        // queue.
        return next(screen);
    }

    /** Scrolls the list back to its top, then a finger drags it down and lets go. */
    public static void pull(Activity screen, int id) {
        // The outer widget gets the drag; list is the ListView inside it.
        View view = screen.findViewById(id);
        ListView list = list(screen, id);
        // The list scrolls up one height at a time, at most 100 times, until position 0 is the
        // first visible one, because the drag below is meant to start at the very top.
        for (int i = 0; i < 100 && list.getFirstVisiblePosition() > 0; i++) {
            list.scrollListBy(-list.getHeight());
        }
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=10, then 30 MOVE events follow, from y=20 to y=600 in 20 px
        // steps at t+20 to t+600 ms, and it is lifted at t+700.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 20; y <= 600; y += 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 600, 0));
        settle();
    }

    /** Scrolls to the last row and lets the list come to rest there, as a fling does. */
    public static void scrollToEnd(Activity screen, int id) {
        ListView list = list(screen, id);
        // This is the last data row: a count of 7 with 1 header and 1 footer gives row 7−1−1−1 =
        // 4.
        row(screen, id, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() - 1);
        ((PullToRefreshListView) screen.findViewById(id)).onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        settle();
    }

    /** Touches the row (or the view in it) that opens a picker, drives the picker and hands its result back. */
    public static void pick(Activity screen, int row, Consumer<Activity> drive) {
        // touch() is used so the tap reaches whatever the hit test finds at the row's centre,
        // which may be a child view.
        touch(screen.findViewById(row));
        // peek leaves the intent queued, so next() can still open the picker, and the peeked
        // intent keeps the request code that receiveResult needs.
        Intent started = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity picker = next(screen);
        drive.accept(picker);
        // The picker's result code and intent, as set by setResult, are delivered to the screen's
        // onActivityResult under the original request.
        shadowOf(screen).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        settle();
    }

    /** Holds a finger on the view past the long-press time, then lifts it. */
    public static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        // These coordinates are in the view's own space, because the events go to the view itself
        // rather than the root.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The clock moves 200 ms past the long-press timeout, so the long-press check posted on
        // DOWN fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        // The UP takes the current uptime, which idleFor has moved on.
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        settle();
    }

    /** Presses the shown button that reads text in the dialog on top. */
    public static void press(String text) {
        // The text must match exactly, and the click goes through performClick with no touch
        // events.
        inDialog(TextView.class, text).performClick();
        settle();
    }

    /** Picks entry n of the action sheet on top. */
    public static void choose(int n) {
        // The first visible ListView in the dialog is used, and n serves as both position and id.
        // Entry n must be among the laid-out children.
        ListView items = inDialog(ListView.class, null);
        items.performItemClick(items.getChildAt(n), n, n);
        settle();
    }

    /** The first shown view of that type in the dialog on top (reading text, if given). */
    private static <T extends View> T inDialog(Class<T> type, String text) {
        // A missing match fails with the type and text that were sought.
        T found = first(ShadowDialog.getLatestDialog().getWindow().getDecorView(), type, text);
        if (found == null) {
            throw new AssertionError("no " + type.getSimpleName() + " " + text);
        }
        return found;
    }

    private static <T extends View> T first(View view, Class<T> type, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // When text is given, the type must be a TextView or a subclass of it, because of the
        // cast. contentEquals compares exactly, with no trimming and case counting. The order is
        // pre-order: a parent before its children, earlier children first.
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Puts the stand-in in its seed's state with the array of that name changed by edit, as other users' doings would. */
    public static void seed(String array, Consumer<JsonArray> edit) throws Exception {
        // The seed is read relative to the working directory, and the named array must sit at its
        // top level.
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        // edit changes the array in place, so its changes end up in seed.
        edit.accept(seed.getAsJsonArray(array));
        File file = File.createTempFile("seed", ".json");
        Files.writeString(file.toPath(), seed.toString());
        // The edited copy reaches StandIn.start through the standin.seed system property.
        System.setProperty("standin.seed", file.getPath());
        try {
            StandIn.start();
        } finally {
            // Clearing the property in finally, even when start throws, keeps later starts in the
            // JVM from being given this file.
            System.clearProperty("standin.seed");
            file.delete();
        }
    }

    /** The seed's order of that id. */
    public static JsonObject order(JsonArray orders, String id) {
        // A linear search by the "id" string; every element must be an object that has an id.
        for (JsonElement o : orders) {
            if (id.equals(o.getAsJsonObject().get("id").getAsString())) {
                return o.getAsJsonObject();
            }
        }
        // With no match, the test fails with the id that was sought.
        throw new AssertionError(id);
    }

    /** The phone's media store holding pictures at these paths, newest first. */
    public static void gallery(String... paths) {
        // The paths are stored statically and read at query time, so calling gallery() again
        // changes what every later query returns.
        Gallery.paths = paths;
        // Registering under MediaStore.AUTHORITY sends the app's media store queries to Gallery.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** The media store of {@link #gallery}; it scans a file where it lies. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so every instance shares it; it is empty until gallery() is called.
         */
        static String[] paths = {};

        @Override public boolean onCreate() { return true; }
        /**
         * Projection, selection and order are ignored. Every path comes back in the given order,
         * with ids from 1, and each row has seven values to match ImageEntity.PROJECTION.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor rows = new MatrixCursor(ImageEntity.PROJECTION);
            for (int i = 0; i < paths.length; i++) {
                rows.addRow(new Object[]{i + 1L, new File(paths[i]).getName(), paths[i], 100L, 1L, 1L, 1L});
            }
            return rows;
        }
        /**
         * The method name is ignored; the reply puts arg's file URI under EXTRA_STREAM.
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
            return out;
        }
        /**
         * Every URI reports image/png; insert, delete and update change nothing.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }
}
