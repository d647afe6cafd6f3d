/*
 * Tests the personal centre tab: the account summary, the message for an expired session, and
 * changing the portrait from the gallery or the camera. Both portrait tests end in clipAndUpload,
 * which answers the clip screen that the tab starts for a result. assertPortraitChanged then
 * compares the cropped file's width with the avatar, before and after the tab is reopened. The
 * test feeds every result back by hand to the activity that asked for it, in the order the screens
 * were started.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.CompoundButton;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;
import cn.velmeno.partner.module.multiimages.ImageMainActivity;
import cn.velmeno.partner.module.multiimages.PreviewActivity;
import cn.velmeno.partner.ui.clip.ClipHeadPortraitActivity;
import cn.velmeno.partner.util2.PreferenceHelper;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterFragmentTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    /**
     * Public and static because the other test classes reach the tab through it.
     */
    public static MainActivity personalTab() {
        return Screens.main(R.id.personalcenter_tab);
    }

    /**
     * Looks the fragment up by tag. If no fragment has that tag, the cast yields null and later
     * field reads throw NullPointerException.
     */
    static PersonalCenterFragment fragment(MainActivity main) {
        return (PersonalCenterFragment) main.getSupportFragmentManager().findFragmentByTag("PersonalCenterFragment");
    }

    /**
     * Writes a 200 by 200 PNG filled with one opaque colour, creating any missing parent folders
     * first. The 200 px size differs from the 100 px seed portrait.
     */
    static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Crops what the clip screen opened with, hands it back and lets the upload run; returns the cropped file. */
    static String clipAndUpload(MainActivity main) {
        // The clip screen is the next activity that main started for a result. Screens.open builds
        // it from that same intent, so it sees the picture that was handed over.
        IntentForResult clip = shadowOf(main).getNextStartedActivityForResult();
        ClipHeadPortraitActivity clipper = Screens.open(ClipHeadPortraitActivity.class, clip.intent);
        Screens.click(clipper, R.id.id_action_ok);
        // The clip screen's result goes back with the intent that requested it. Settling
        // afterwards lets the upload finish before the path is read.
        shadowOf(main).receiveResult(clip.intent, shadowOf(clipper).getResultCode(), shadowOf(clipper).getResultIntent());
        Screens.settle();
        // The path extra names the cropped file that assertPortraitChanged decodes.
        return shadowOf(clipper).getResultIntent().getStringExtra("path");
    }

    static int avatarWidth(MainActivity main) {
        // Reads the width of the bitmap shown in the fragment's avatarView. The cast fails if the
        // view holds any drawable other than a BitmapDrawable.
        return ((BitmapDrawable) fragment(main).avatarView.getDrawable()).getBitmap().getWidth();
    }

    @Test
    public void showsAccountSummary() {
        MainActivity main = personalTab();
        assertEquals("王建国", Screens.text(main, R.id.tv_user_name));
        assertEquals("4.5", Screens.text(main, R.id.tv_score));
    }

    @Test
    public void expiredSessionIsToldAndShowsNoAccount() {
        // The session is made valid first and only its token is then replaced, so the token alone
        // makes the tab's request fail. The name field must then stay empty.
        Screens.signedIn();
        PreferenceHelper.getInstance().putString("token", "expired-token");
        MainActivity main = Screens.open(MainActivity.class);
        Screens.click(main, R.id.personalcenter_tab);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", Screens.text(main, R.id.tv_user_name));
    }

    @Test
    public void galleryPortraitIsCroppedUploadedAndShown() throws Exception {
        // The picture goes under the app's cache dir, and its path is passed to Screens.gallery.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "DCIM/me.png");
        writePicture(picture);
        Screens.gallery(picture.getPath());
        MainActivity main = personalTab();
        Screens.click(main, R.id.iv_avatar);
        fragment(main).popupWindow.getContentView().findViewById(R.id.tv_choose_photo).performClick();
        // Choosing a photo starts the picker for a result, and the picker is built from that
        // intent. Grid position 1 is then expected to hold the written picture.
        IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        ImageMainActivity picker = Screens.open(ImageMainActivity.class, pick.intent);
        // tick the picture, preview it, keep the original and press done
        ((android.widget.GridView) picker.findViewById(R.id.grid)).getAdapter().getView(1, null, null).findViewById(R.id.image_check).performClick();
        Screens.click(picker, R.id.preview);
        IntentForResult previewIntent = shadowOf(picker).getNextStartedActivityForResult();
        Activity preview = Screens.open(PreviewActivity.class, previewIntent.intent);
        CompoundButton original = preview.findViewById(R.id.select_original1);
        // performClick toggles the box, so it is called only when the original box is still
        // unchecked.
        if (!original.isChecked()) {
            original.performClick();
        }
        Screens.click(preview, R.id.btn_ok);
        // Results go back innermost first: the preview's result goes to the picker, then the
        // picker's result, which now carries the chosen picture, goes to main, which then starts
        // the clip screen.
        shadowOf(picker).receiveResult(previewIntent.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        shadowOf(main).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());

        assertPortraitChanged(main, clipAndUpload(main));
    }

    @Test
    public void cameraPortraitIsCroppedUploadedAndShown() throws Exception {
        Screens.gallery();
        MainActivity main = personalTab();
        // a cancelled camera opens no clip screen
        Screens.click(main, R.id.iv_avatar);
        fragment(main).popupWindow.getContentView().findViewById(R.id.tv_take_photo).performClick();
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // getNextStartedActivityForResult removes what it returns. After the camera intent was
        // taken above, a null here means the cancelled result started nothing, in particular no
        // clip screen.
        assertNull(shadowOf(main).getNextStartedActivityForResult());

        Screens.click(main, R.id.iv_avatar);
        fragment(main).popupWindow.getContentView().findViewById(R.id.tv_take_photo).performClick();
        IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera result carries no data, so the tab must find the photo at the EXTRA_OUTPUT
        // URI. The test writes the picture to that path before reporting RESULT_OK.
        writePicture(new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, null);

        assertPortraitChanged(main, clipAndUpload(main));
    }

    /** The cropped picture shows (the seed's portrait shows at 100 px), and the stand-in keeps it: the tab opened again shows it. */
    static void assertPortraitChanged(MainActivity main, String cropped) {
        // decodeFile returns null for a file it cannot read, which fails here with
        // NullPointerException before any width is compared.
        int width = BitmapFactory.decodeFile(cropped).getWidth();
        assertTrue(width != 100);
        assertEquals(width, avatarWidth(main));
        assertEquals(width, avatarWidth(personalTab()));
    }
}
