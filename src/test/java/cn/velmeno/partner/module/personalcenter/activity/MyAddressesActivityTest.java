package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.cityselector.CitySelectorActivityTest;
import cn.velmeno.partner.module.personalcenter.fragment.PersonalCenterFragmentTest;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAddressesActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /** The texts of each row the list's adapter holds, one string a row. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<String>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            rows.add(Screens.shown(list.getAdapter().getView(i, null, list)).replace('\n', ' ').trim());
        }
        return rows;
    }

    /** Clicks the view showing this text in the newest dialog. */
    static void clickInDialog(String text) {
        assertTrue(text, click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
        Screens.settle();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    static ListView list(MyAddressesActivity screen) {
        return ((PullToRefreshListView) screen.findViewById(R.id.list_view)).getRefreshableView();
    }

    static MyAddressesActivity open() {
        Activity main = PersonalCenterFragmentTest.personalTab();
        Screens.click(main, R.id.ll_my_address_book);
        return (MyAddressesActivity) Screens.next(main);
    }

    /** Picks 广东省 广州市 天河区 in the city selector the screen opened, and hands the choice back. */
    static void pickTianhe(Activity screen) {
        pick(screen, "广东省", "广州市", "天河区");
    }

    /** Picks a province, city and district in the city selector the screen opened, and hands the choice back. */
    static void pick(Activity screen, String province, String city, String district) {
        IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Activity selector = Screens.open(cn.velmeno.partner.module.cityselector.CitySelectorActivity.class, pick.intent);
        CitySelectorActivityTest.tap(selector, province);
        CitySelectorActivityTest.tap(selector, city);
        CitySelectorActivityTest.tap(selector, district);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    @Test
    public void listsTheAddresses() {
        List<String> rows = rows(list(open()));
        assertEquals(3, rows.size());
        assertTrue(rows.toString(), rows.get(0).startsWith("黄先生 13700000003 广东省广州市天河区天河路385号"));
    }

    @Test
    public void addedAddressShowsInTheList() {
        MyAddressesActivity list = open();
        Screens.click(list, R.id.title_right);
        Activity add = Screens.next(list);
        Screens.click(add, R.id.city_textView);
        pickTianhe(add);
        Screens.type(add, R.id.address_editText, "体育西路1号");
        Screens.type(add, R.id.contact_editText, "孙小姐");
        Screens.type(add, R.id.phone_editText, "13711112222");
        Screens.click(add, R.id.topBar_left_button);

        assertTrue(add.isFinishing());
        assertEquals("孙小姐 13711112222 广东省广州市天河区体育西路1号 发货 收货", rows(list(list)).get(0));
    }

    @Test
    public void addRefusesAnEmptyDetail() {
        MyAddressesActivity list = open();
        Screens.click(list, R.id.title_right);
        Activity add = Screens.next(list);
        Screens.click(add, R.id.city_textView);
        pickTianhe(add);
        Screens.click(add, R.id.topBar_left_button);
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals(3, rows(list(list)).size());
    }

    static EditAddressActivity edit(MyAddressesActivity list, int row) {
        ListView view = list(list);
        view.performItemClick(null, row + view.getHeaderViewsCount(), row);
        return (EditAddressActivity) Screens.next(list);
    }

    @Test
    public void editedAddressShowsInTheList() {
        MyAddressesActivity list = open();
        EditAddressActivity edit = edit(list, 2);
        Screens.type(edit, R.id.contact_edit, "王总");
        Screens.click(edit, R.id.save_button);

        assertTrue(edit.isFinishing());
        assertTrue(rows(list(list)).get(2), rows(list(list)).get(2).startsWith("王总 13800138000 北京市北京市朝阳区建国路88号SOHO现代城"));
    }

    @Test
    public void deletedAddressLeavesTheList() {
        MyAddressesActivity list = open();
        EditAddressActivity edit = edit(list, 0);
        Screens.click(edit, R.id.more_btn);
        clickInDialog("确认");

        assertTrue(edit.isFinishing());
        List<String> rows = rows(list(list));
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), !rows.toString().contains("黄先生"));
    }

    /** Addresses the partner added elsewhere (another phone): straight to the stand-in. */
    static void addedElsewhere(int count) throws Exception {
        OkHttpClient client = new OkHttpClient();
        for (int i = 0; i < count; i++) {
            client.newCall(new Request.Builder().url("http://api.freight.example/address/createAddress").post(new FormEncodingBuilder()
                    .add("token", StandInRule.TOKEN).add("province", "310000").add("city", "310100").add("district", "310115")
                    .add("address", "张江路" + i + "号").add("name", "客户" + i).add("tel", "1390000" + (1000 + i)).build()).build()).execute().body().close();
        }
    }

    @Test
    public void pullingDownRefreshesTheList() throws Exception {
        MyAddressesActivity screen = open();
        addedElsewhere(1);
        View pull = screen.findViewById(R.id.list_view);
        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (float y = 30; y <= 600; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + (long) y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 600, 0));
        Screens.settle();
        List<String> rows = rows(list(screen));
        assertEquals(4, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("客户0"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        addedElsewhere(20);
        MyAddressesActivity screen = open();
        ListView list = list(screen);
        assertEquals(20, rows(list).size());
        PullToRefreshListView pull = (PullToRefreshListView) screen.findViewById(R.id.list_view);
        pull.onScroll(list, 10, 12, list.getCount());
        pull.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        Screens.settle();
        List<String> rows = rows(list);
        assertEquals(23, rows.size());
        assertTrue(rows.get(22), rows.get(22).startsWith("王建国"));
    }
}
