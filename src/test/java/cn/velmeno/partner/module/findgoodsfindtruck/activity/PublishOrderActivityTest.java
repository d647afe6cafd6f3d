/*
 * Exercises publishing a new order end to end. The flow runs from the main screen's publish button
 * through the address, goods-type, truck-type and length pickers and the date-time dialog, then
 * adds photos from camera and gallery and a chosen driver. It ends with the order appearing in the
 * find-truck list and in its detail. The helpers tapItem, savedAddress, pickTime and answer each
 * wrap one picker step, and UpdatePublishOrderActivityTest reuses pickTime. Smaller tests cover
 * validation toasts, the discard-confirmation dialog and assigning a recommended driver, while an
 * @After hook resets static picker state between tests.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.GridView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.cityselector.CitySelectorActivityTest;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.multiimages.ImagesBaseActivity;

import com.telsavex.IdRes;
import com.telsavex.PubGoodsDateTimePickDialog1;

import external.wheelview.WheelView;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class PublishOrderActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /** The picker remembers "original" in a static; other tests start from its default. */
    @After
    public void pickerForgetsOriginal() throws Exception {
        // set(null, ...) writes the static field, and setAccessible lets that write pass whatever
        // the field's access modifier is. The photo test turns the flag on through
        // select_original1.
        Field original = ImagesBaseActivity.class.getDeclaredField("useOriginal");
        original.setAccessible(true);
        original.set(null, false);
    }

    /** Taps the view id of the adapter item that shows text. */
    static void tapItem(Adapter adapter, int id, String text) {
        // getView is called with no convertView or parent, so each item is inflated fresh just to
        // read its text. The first item whose shown text contains the given text wins, so the text
        // must single out one row.
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, null);
            if (Screens.shown(item).contains(text)) {
                item.findViewById(id).performClick();
                Screens.settle();
                return;
            }
        }
        // Throwing here makes a misspelled label fail the test instead of silently skipping a step
        // of the flow.
        throw new AssertionError(text + " not listed");
    }

    /** A saved address picked from the list and confirmed. */
    static Consumer<Activity> savedAddress(String text) {
        return screen -> {
            // root_listitem_my_address_info2 is the tappable area of an address row, and the
            // header's right button then confirms the selection.
            tapItem(((AddOrSelectAddressActivity) screen).adapter, R.id.root_listitem_my_address_info2, text);
            Screens.click(screen, R.id.btn_right_head_layout);
        };
    }

    /** Picks a day of next January and an hour in the date-time dialog the row opens. */
    static void pickTime(FragmentActivity publish, int row, int day, int hour) {
        // The row click shows the dialog as a support fragment tagged PubGoodsDateTimePickDialog,
        // which is why the caller must be a FragmentActivity.
        Screens.click(publish, row);
        View dialog = ((PubGoodsDateTimePickDialog1) publish.getSupportFragmentManager()
                .findFragmentByTag("PubGoodsDateTimePickDialog")).getView();
        ((WheelView) dialog.findViewById(IdRes.year)).setCurrentItem(1);
        ((WheelView) dialog.findViewById(IdRes.day)).setCurrentItem(day);
        ((WheelView) dialog.findViewById(IdRes.whv_hour)).setCurrentItem(hour);
        // Wheel positions are indices, not values. Callers pass either a later hour or a later day
        // for arrival than for loading, and OK writes the chosen time back to the form row.
        dialog.findViewById(IdRes.okBtn).performClick();
        Screens.settle();
    }

    @Test
    public void publishedOrderShowsInFindTruckList() {
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        // map_wizard_publish on the findgoodsfindtruck tab opens the publish form, and
        // Screens.next returns the activity that this click started.
        Screens.click(main, R.id.map_wizard_publish);
        PublishOrderActivity publish = (PublishOrderActivity) Screens.next(main);
        Screens.pick(publish, R.id.rl_from_address, savedAddress("建国路88号"));
        Screens.pick(publish, R.id.rl_to_address, savedAddress("世纪大道100号"));
        Screens.pick(publish, R.id.rl_goods_type, screen -> tapItem(((SelectGoodsTypeActivity) screen).adapter, R.id.tvGoodsType, "易碎品"));
        Screens.pick(publish, R.id.rl_truck_type, screen -> {
            tapItem(((SelectTruckTypeActivity) screen).adapter, R.id.truckTypeCheckBox, "厢式");
            Screens.click(screen, R.id.rightButton);
        });
        Screens.pick(publish, R.id.rl_truck_length, screen -> tapItem(((SelectTruckLengthActivity) screen).adapter, R.id.tvGoodsType, "9.6米"));
        pickTime(publish, R.id.rl_load_time_1, 1, 8);
        pickTime(publish, R.id.rl_arrival_time, 1, 20);
        Screens.type(publish, R.id.et_goods_name, "瓷器");
        // A lone dot is not accepted as a weight. The first post must fail with the tonnage prompt
        // and leave the form open, and retyping 5 then lets the same form post.
        Screens.type(publish, R.id.et_goods_weight, ".");
        Screens.type(publish, R.id.et_goods_volume, "20");
        Screens.type(publish, R.id.et_quote, "3000");
        Screens.click(publish, R.id.bt_post);
        assertEquals("请输入货品吨位", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
        Screens.type(publish, R.id.et_goods_weight, "5");
        Screens.click(publish, R.id.bt_post);

        assertEquals("发布运单成功", ShadowToast.getTextOfLatestToast());
        assertTrue(publish.isFinishing());
        // Row 0 of the find-truck list is the new order, recognised by its goods name.
        assertTrue(Screens.shown(Screens.row(main, R.id.fragment_find_truck_lv, 0)).contains("瓷器"));
    }

    /** Types input into the field of the dialog on top and confirms. */
    static void answer(int field, String input) {
        ((EditText) ShadowDialog.getLatestDialog().findViewById(field)).setText(input);
        Screens.press("确认");
    }

    @Test
    public void newAddressCustomValuesPhotoAndDriverReachTheOrder() throws Exception {
        MainActivity main = Screens.main(R.id.findgoodsfindtruck_tab);
        Screens.click(main, R.id.map_wizard_publish);
        PublishOrderActivity publish = (PublishOrderActivity) Screens.next(main);
        Screens.pick(publish, R.id.rl_from_address, savedAddress("建国路88号"));
        // The destination is typed as a new address instead of being picked from the saved ones,
        // so its city, street and contact must later reach the detail.
        Screens.pick(publish, R.id.rl_to_address, screen -> {
            Screens.pick(screen, R.id.tv_city_addAddress, CitySelectorActivityTest.place("上海市", "上海市", "浦东新区"));
            Screens.type(screen, R.id.et_add_address_addAddress, "陆家嘴环路1号");
            Screens.type(screen, R.id.et_add_contact_addAddress, "林先生");
            Screens.type(screen, R.id.et_add_contact_phone_addAddress, "13700000009");
            Screens.click(screen, R.id.btn_right_head_layout);
        });
        Screens.pick(publish, R.id.rl_goods_type, screen -> {
            tapItem(((SelectGoodsTypeActivity) screen).adapter, R.id.tvGoodsType, "其他");
            answer(R.id.input, "钢材");
        });
        Screens.pick(publish, R.id.rl_truck_type, screen -> {
            tapItem(((SelectTruckTypeActivity) screen).adapter, R.id.truckTypeCheckBox, "平板");
            // Truck type allows several ticks: 平板 plus 其他, whose custom text 自卸车 is asked for in a
            // dialog. The detail later shows them joined as 平板/自卸车 next to the length.
            tapItem(((SelectTruckTypeActivity) screen).adapter, R.id.truckTypeCheckBox, "其他");
            answer(R.id.input, "自卸车");
            Screens.click(screen, R.id.rightButton);
        });
        Screens.pick(publish, R.id.rl_truck_length, screen -> {
            tapItem(((SelectTruckLengthActivity) screen).adapter, R.id.tvGoodsType, "其他");
            // Length uses its own custom_input field rather than input, and 12.5 is the value the
            // detail must show.
            answer(R.id.custom_input, "12.5");
        });
        pickTime(publish, R.id.rl_load_time_1, 1, 8);
        pickTime(publish, R.id.rl_arrival_time, 1, 20);
        Screens.type(publish, R.id.et_goods_name, "钢管");
        Screens.type(publish, R.id.et_goods_weight, "18");
        Screens.type(publish, R.id.et_goods_volume, "30");
        Screens.type(publish, R.id.et_quote, "6000");

        // a photo from the camera, which writes where it is told
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "steel.png");
        // Screens.gallery receives this path now, and the PNG behind it is written further down,
        // before the album picker is opened.
        Screens.gallery(photo.getPath());
        Screens.click(publish, R.id.iv_photo_1);
        publish.popupWindow.getContentView().findViewById(R.id.tv_popup_camera).performClick();
        // getNextStartedActivityForResult consumes the recorded intent, and that intent must carry
        // the image-capture action.
        Intent camera = shadowOf(publish).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The form names the capture file itself through imageCacheDir and imageFileName. The
        // result below carries a null intent, so the test writes a 30 by 40 PNG at that path
        // beforehand.
        try (FileOutputStream out = new FileOutputStream(new File(publish.imageCacheDir, publish.imageFileName))) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(publish).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.settle();

        // and one from the gallery, through the project's picker
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.click(publish, R.id.iv_photo_0);
        publish.popupWindow.getContentView().findViewById(R.id.tv_popup_album).performClick();
        // peek leaves the intent queued so that Screens.next can still open the picker. The intent
        // is kept so the picker's result can later be routed back to the form.
        Intent started = shadowOf(publish).peekNextStartedActivityForResult().intent;
        Activity gallery = Screens.next(publish);
        GridView grid = gallery.findViewById(R.id.grid);
        // Item 0 of the grid is inflated fresh, and its check box is tapped to select that image.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.image_check).performClick();
        // the original file, chosen in the picker's preview
        gallery.findViewById(R.id.preview).performClick();
        Intent previewIntent = shadowOf(gallery).peekNextStartedActivityForResult().intent;
        Activity preview = Screens.next(gallery);
        preview.findViewById(R.id.select_original1).performClick();
        preview.findViewById(R.id.btn_ok).performClick();
        // Robolectric does not pass results between activities on its own, so each result is
        // relayed by hand. The preview's result goes to the gallery first, and only then is the
        // gallery's result read and given to the form.
        shadowOf(gallery).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(publish).receiveResult(started, shadowOf(gallery).getResultCode(), shadowOf(gallery).getResultIntent());
        Screens.settle();

        // a driver of the fleet
        assertFalse(publish.findViewById(R.id.bt_accept).isShown());
        Screens.click(publish, R.id.bt_page2);
        Activity drivers = Screens.next(publish);
        // Row 0 of the fleet list is 李师傅. Once his invite is confirmed, the driver screen closes
        // and the form's driver panel becomes visible with his name.
        Screens.row(drivers, R.id.pull_refresh_list_my_truck_team, 0).findViewById(R.id.btn_invite).performClick();
        Screens.press("确认");
        assertTrue(drivers.isFinishing());
        assertEquals(View.VISIBLE, publish.findViewById(R.id.ll_driver_panel).getVisibility());
        assertEquals("李师傅", Screens.text(publish, R.id.tv_name));
        assertTrue(publish.findViewById(R.id.bt_accept).isShown());

        Screens.click(publish, R.id.bt_post);
        assertEquals("发布运单成功", ShadowToast.getTextOfLatestToast());
        Activity detail = Screens.tap(main, R.id.fragment_find_truck_lv, 0);
        String shown = Screens.shown(detail.getWindow().getDecorView());
        // Each expected text stands for one step: the new address with its city and district, its
        // contact, the custom goods type, the two truck types with the custom length, and the
        // fleet driver.
        for (String text : new String[]{"上海市浦东新区陆家嘴环路1号", "林先生", "钢材", "平板/自卸车 12.5", "李师傅"}) {
            assertTrue(shown, shown.contains(text));
        }
        // Two images are expected: the camera shot and the gallery pick.
        assertEquals(2, ((GridView) detail.findViewById(R.id.gv_goods_image)).getAdapter().getCount());
    }

    @Test
    public void missingSenderIsReported() {
        Screens.signedIn();
        PublishOrderActivity publish = Screens.open(PublishOrderActivity.class);
        Screens.type(publish, R.id.et_goods_name, "瓷器");
        Screens.click(publish, R.id.bt_post);
        // With only the goods name typed, the toast asks for the sender, so the sender check comes
        // before the checks of the other empty fields.
        assertEquals("请添加发货信息", ShadowToast.getTextOfLatestToast());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void leavingWithInputAsksFirst() {
        Screens.signedIn();
        PublishOrderActivity publish = Screens.open(PublishOrderActivity.class);
        // An untouched form closes at once. Once the quote holds text, back raises a confirmation
        // dialog instead, and only 确认 finishes the screen.
        Screens.click(publish, R.id.bt_back);
        assertTrue(publish.isFinishing());

        publish = Screens.open(PublishOrderActivity.class);
        Screens.type(publish, R.id.et_quote, "3000");
        Screens.click(publish, R.id.bt_back);
        assertFalse(publish.isFinishing());
        assertTrue(Screens.shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("您确认放弃编辑此条运单吗？"));
        Screens.press("确认");
        assertTrue(publish.isFinishing());
    }

    @Test
    public void recommendedDriverIsAssigned() {
        Screens.signedIn();
        PublishOrderActivity publish = Screens.open(PublishOrderActivity.class);
        // what the publish form passes for Beijing to Shanghai by flatbed
        Activity drivers = Screens.open(PublishAssignedDriverBetaActivity.class, new Intent()
                .putExtra("from_province_id", "110000").putExtra("to_province_id", "310000").putExtra("car_type", "1"));
        Screens.click(drivers, R.id.recommendTab);
        Screens.row(drivers, R.id.freight_listView, 0).findViewById(R.id.chooseDriver).performClick();
        Screens.press("确认");
        assertTrue(drivers.isFinishing());
        assertEquals("李师傅", Screens.text(publish, R.id.tv_name));
        // A driver chosen from the recommend tab leaves the cooperation-times view hidden.
        assertEquals(View.GONE, publish.findViewById(R.id.tv_cooperation_times).getVisibility());
    }
}
