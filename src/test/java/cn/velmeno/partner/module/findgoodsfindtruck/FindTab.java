package cn.velmeno.partner.module.findgoodsfindtruck;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.Consumer;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import cn.velmeno.partner.Screens;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** What the first tab's tests do with its lists: open the tab, read and tap rows, pull, scroll to the end. */
public final class FindTab {
    private FindTab() {
    }

    public static MainActivity open() {
        Screens.signedIn();
        return Screens.open(MainActivity.class);
    }

    /** Puts the stand-in in the seed's state changed by edit (its orders given), as other users' doings would. */
    public static void seed(Consumer<JsonArray> edit) throws Exception {
        JsonObject seed = JsonParser.parseString(Files.readString(Paths.get("stubs/server/seed.json"))).getAsJsonObject();
        edit.accept(seed.getAsJsonArray("orders"));
        File file = File.createTempFile("seed", ".json");
        Files.writeString(file.toPath(), seed.toString());
        System.setProperty("standin.seed", file.getPath());
        try {
            StandIn.start();
        } finally {
            System.clearProperty("standin.seed");
            file.delete();
        }
    }

    /** The seed's order of that id. */
    public static JsonObject order(JsonArray orders, String id) {
        for (JsonElement o : orders) if (id.equals(o.getAsJsonObject().get("id").getAsString())) return o.getAsJsonObject();
        throw new AssertionError(id);
    }

    /** A goods another shipper put on the market. */
    public static JsonObject goods(int n) {
        JsonObject o = new JsonObject();
        o.addProperty("id", String.valueOf(100 + n));
        o.addProperty("order_sn", "20161216" + (100000 + n));
        o.addProperty("user_id", "");
        o.addProperty("market", "1");
        o.addProperty("goods_name", "货物" + n);
        return o;
    }

    public static PullToRefreshListView list(Activity screen, int id) {
        return (PullToRefreshListView) screen.findViewById(id);
    }

    /** The view of data row n (from 0), scrolled into sight. */
    public static View row(Activity screen, int id, int n) {
        ListView list = list(screen, id).getRefreshableView();
        int position = n + list.getHeaderViewsCount();
        list.setSelection(position);
        Screens.settle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Every data row's texts, as the list's adapter draws them. */
    public static String rows(Activity screen, int id) {
        ListView list = list(screen, id).getRefreshableView();
        StringBuilder all = new StringBuilder();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            all.append(Screens.shown(list.getAdapter().getView(i, null, list))).append("--\n");
        }
        return all.toString();
    }

    /** Taps data row n. */
    public static void tap(Activity screen, int id, int n) {
        ListView list = list(screen, id).getRefreshableView();
        View row = row(screen, id, n);
        list.performItemClick(row, n + list.getHeaderViewsCount(), 0);
        Screens.settle();
    }

    /** A finger drags the list down from its top and lets go. */
    public static void pull(Activity screen, int id) {
        PullToRefreshListView view = list(screen, id);
        view.getRefreshableView().setSelection(0);
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 20; y <= 600; y += 40) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 10, 600, 0));
        Screens.settle();
    }

    /** Scrolls to the end and lets the list come to rest there, as a fling does. */
    public static void scrollToEnd(Activity screen, int id) {
        PullToRefreshListView view = list(screen, id);
        ListView list = view.getRefreshableView();
        list.setSelection(list.getCount() - 1 - list.getFooterViewsCount());
        Screens.settle();
        view.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle();
    }

    /** Taps the button of the dialog on screen that reads text. */
    public static void answer(String text) {
        Screens.settle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        Screens.settle();
    }

    static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
