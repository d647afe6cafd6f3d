/*
 * Tests editing a published order. Republishing from an order detail opens
 * UpdatePublishOrderActivity filled with that order's values. The test changes the goods name,
 * both times and both photos, submits, and checks that the detail shows the change. It reuses
 * PublishOrderActivityTest.pickTime for the date-time dialog, and a second test opens the edit
 * form directly to check the loading-time prompt.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UpdatePublishOrderActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void changedOrderShowsInItsDetail() throws Exception {
        MainActivity main = Screens.main(R.id.find_truck_tab);
        // Row 1's detail offers republishing, which asks for confirmation before the edit form
        // opens.
        Activity detail = Screens.tap(main, R.id.fragment_find_truck_lv, 1);
        Screens.click(detail, R.id.republishButton);
        Screens.press("确认");
        UpdatePublishOrderActivity update = (UpdatePublishOrderActivity) Screens.next(detail);
        assertEquals("服装", Screens.text(update, R.id.loading_push_et_goods_name));
        assertEquals("普通货物", Screens.text(update, R.id.loading_push_tv_goods_type));
        String form = Screens.shown(update.getWindow().getDecorView());
        // The form shows the stored goods name and type but no 取消指派 control.
        assertFalse(form, form.contains("取消指派"));
        Screens.type(update, R.id.loading_push_et_goods_name, "冰箱");
        PublishOrderActivityTest.pickTime(update, R.id.loading_push_rl_choose_loading_time, 1, 9);
        // Arrival uses day index 2 against loading's day 1 at the same hour, so arrival stays
        // later than loading.
        PublishOrderActivityTest.pickTime(update, R.id.loading_push_rl_choose_arrive_date, 2, 9);
        // a photo from the gallery in place of the order's one
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "fridge.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Screens.click(update, R.id.add_goods_tv_goods_img_handle_1);
        update.imagePopup.getContentView().findViewById(R.id.photo_dialog_album).performClick();
        Intent picker = shadowOf(update).getNextStartedActivityForResult().intent;
        ArrayList<Uri> picked = new ArrayList<Uri>(Arrays.asList(Uri.fromFile(photo)));
        // This picker returns its choice as a parcelable ArrayList of Uris under the result extra.
        // The test therefore builds that result itself instead of driving a picker screen.
        shadowOf(update).receiveResult(picker, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("result", picked));
        Screens.settle();
        // and one from the camera, which writes where it is told
        Screens.gallery();
        Screens.click(update, R.id.add_goods_tv_goods_img_handle_2);
        update.imagePopup.getContentView().findViewById(R.id.photo_dialog_camera).performClick();
        Intent camera = shadowOf(update).getNextStartedActivityForResult().intent;
        // The camera intent names its output file through EXTRA_OUTPUT. The test checks that the
        // file's folder is E-truck/cache on external storage, then writes a 30 by 40 PNG there
        // before reporting RESULT_OK with no data.
        File shot = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals("the publish screen's folder", new File(Environment.getExternalStorageDirectory(), "E-truck/cache"), shot.getParentFile());
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(update).receiveResult(camera, Activity.RESULT_OK, null);
        Screens.settle();
        Screens.click(update, R.id.loading_push_tv_submit_info);
        assertEquals("修改运单成功", ShadowToast.getTextOfLatestToast());
        // A successful submit shows the 修改运单成功 toast and closes the form.
        assertTrue(update.isFinishing());

        Activity changed = Screens.tap(main, R.id.fragment_find_truck_lv, 1);
        String shown = Screens.shown(changed.getWindow().getDecorView());
        assertTrue(shown, shown.contains("冰箱"));
        // The detail holds two images: the gallery replacement and the camera addition.
        assertEquals(2, ((GridView) changed.findViewById(R.id.imageGrid)).getAdapter().getCount());
    }

    @Test
    public void missingLoadingTimeIsReported() {
        Screens.signedIn();
        // The extras give only the order number and a refresh_obj value passed as is. With no
        // loading time picked, submit stops at the 请添加装车时间 toast and the form stays open.
        UpdatePublishOrderActivity update = Screens.open(UpdatePublishOrderActivity.class,
                new Intent().putExtra("order_sn", "2016121500002").putExtra("refresh_obj", 102));
        Screens.click(update, R.id.loading_push_tv_submit_info);
        assertEquals("请添加装车时间", ShadowToast.getTextOfLatestToast());
        assertFalse(update.isFinishing());
    }
}
