/*
 * Robolectric tests of the address book, opened from the personal center. open clicks the entry on
 * MainActivity and returns the address list screen. Tests add, edit and delete an address on child
 * screens and then check the rows of that same MyAddressesActivity, and the send button must open
 * a new order with the sender filled in. addedElsewhere posts addresses straight to the server
 * over OkHttp with StandInRule.TOKEN, so pull-to-refresh and paging are checked against data the
 * screen did not create.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.cityselector.CitySelectorActivityTest;
import cn.velmeno.partner.module.findgoodsfindtruck.activity.PublishOrderActivity;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyAddressesActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    static final int LIST = R.id.list_view;

    static MyAddressesActivity open() {
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.ll_my_address_book);
        return (MyAddressesActivity) Screens.next(main);
    }

    @Test
    public void listsTheAddresses() {
        List<String> rows = Screens.rows(open(), LIST);
        assertEquals(3, rows.size());
        // The first row joins the name, the phone and the full address with province, city and
        // district.
        assertTrue(rows.toString(), rows.get(0).startsWith("黄先生 13700000003 广东省广州市天河区天河路385号"));
    }

    @Test
    public void addedAddressShowsInTheList() {
        MyAddressesActivity list = open();
        Screens.click(list, R.id.title_right);
        Activity add = Screens.next(list);
        // pick fills the city field with the province, city and district triple built by
        // CitySelectorActivityTest.place.
        Screens.pick(add, R.id.city_textView, CitySelectorActivityTest.place("广东省", "广州市", "天河区"));
        Screens.type(add, R.id.address_editText, "体育西路1号");
        Screens.type(add, R.id.contact_editText, "孙小姐");
        Screens.type(add, R.id.phone_editText, "13711112222");
        // On this screen the top bar's left button saves. Success finishes the add screen and puts
        // the new address first, followed by its send and receive button labels.
        Screens.click(add, R.id.topBar_left_button);

        assertTrue(add.isFinishing());
        assertEquals("孙小姐 13711112222 广东省广州市天河区体育西路1号 发货 收货", Screens.rows(list, LIST).get(0));
    }

    @Test
    public void addRefusesAnEmptyDetail() {
        MyAddressesActivity list = open();
        Screens.click(list, R.id.title_right);
        Activity add = Screens.next(list);
        Screens.pick(add, R.id.city_textView, CitySelectorActivityTest.place("广东省", "广州市", "天河区"));
        Screens.click(add, R.id.topBar_left_button);
        // An empty address detail is refused with a toast, and the list keeps its three rows.
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        assertEquals(3, Screens.rows(list, LIST).size());
    }

    @Test
    public void editedAddressShowsInTheList() {
        MyAddressesActivity list = open();
        // a touch on the row's text, beside its two buttons
        Screens.touch(Screens.row(list, LIST, 2).findViewById(R.id.person_name));
        EditAddressActivity edit = (EditAddressActivity) Screens.next(list);
        Screens.type(edit, R.id.contact_edit, "王总");
        Screens.click(edit, R.id.save_button);

        assertTrue(edit.isFinishing());
        // Only the contact changed, so the third row's phone and address stay as they were.
        assertTrue(Screens.rows(list, LIST).get(2), Screens.rows(list, LIST).get(2).startsWith("王总 13800138000 北京市北京市朝阳区建国路88号SOHO现代城"));
    }

    @Test
    public void sendButtonFillsTheSenderOfANewOrder() {
        MyAddressesActivity list = open();
        // bt1 is the row's send button. The publish screen receives the sender's address and name,
        // and the receiver field stays empty.
        Screens.touch(Screens.row(list, LIST, 0).findViewById(R.id.bt1));
        Activity publish = Screens.next(list);
        assertEquals(PublishOrderActivity.class, publish.getClass());
        assertEquals("广东省广州市天河区天河路385号 黄先生", Screens.text(publish, R.id.tv_from_address) + " " + Screens.text(publish, R.id.tv_from_name));
        assertEquals("", Screens.text(publish, R.id.tv_to_address));
    }

    @Test
    public void deletedAddressLeavesTheList() {
        MyAddressesActivity list = open();
        // A plain tap on a row also opens the edit screen, where more_btn deletes the address
        // after a confirm dialog.
        EditAddressActivity edit = (EditAddressActivity) Screens.tap(list, LIST, 0);
        Screens.click(edit, R.id.more_btn);
        Screens.press("确认");

        assertTrue(edit.isFinishing());
        List<String> rows = Screens.rows(list, LIST);
        assertEquals(2, rows.size());
        assertTrue(rows.toString(), !rows.toString().contains("黄先生"));
    }

    /** Addresses the partner added elsewhere (another phone): straight to the stand-in. */
    static void addedElsewhere(int count) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // Each address gets a distinct index in its street, name and phone. Using 1000+i keeps
        // every tel the same length for any count up to 9000.
        for (int i = 0; i < count; i++) {
            client.newCall(new Request.Builder().url("http://api.freight.example/address/createAddress").post(new FormEncodingBuilder()
                    .add("token", StandInRule.TOKEN).add("province", "310000").add("city", "310100").add("district", "310115")
                    .add("address", "张江路" + i + "号").add("name", "客户" + i).add("tel", "1390000" + (1000 + i)).build()).build()).execute().body().close();
        }
    }

    @Test
    public void pullingDownRefreshesTheList() throws Exception {
        MyAddressesActivity screen = open();
        // Added after the list has loaded, so only the pull can show it. The new address comes
        // first, making four rows.
        addedElsewhere(1);
        Screens.pull(screen, LIST);
        List<String> rows = Screens.rows(screen, LIST);
        assertEquals(4, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("客户0"));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() throws Exception {
        // The 20 added plus the 3 present make 23. The first page shows 20, scrolling adds the
        // other 3, and index 22 is the last of the original addresses.
        addedElsewhere(20);
        MyAddressesActivity screen = open();
        assertEquals(20, Screens.rows(screen, LIST).size());
        Screens.scrollToEnd(screen, LIST);
        List<String> rows = Screens.rows(screen, LIST);
        assertEquals(23, rows.size());
        assertTrue(rows.get(22), rows.get(22).startsWith("王建国"));
    }
}
