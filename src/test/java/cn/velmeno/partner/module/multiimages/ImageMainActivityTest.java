/*
 * Puts three images from two folders into the gallery and opens ImageMainActivity on them. A
 * second pick must be refused with the amount-limit toast, formatted with 1. Choosing the Pictures
 * folder and then the second cell of its grid must open PreviewActivity at 2 of 2. No StandInRule
 * is used; the images come only from Screens.gallery.
 */
package cn.velmeno.partner.module.multiimages;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ImageMainActivityTest {
    @Test
    public void picksOneImageAtMostAndAFolderShowsItsOwn() {
        // PrefsHelper is initialised before the activity starts, under the name multiimage.
        PrefsHelper.init(RuntimeEnvironment.getApplication(), "multiimage");
        Screens.gallery("/sdcard/DCIM/Camera/b.jpg", "/sdcard/Pictures/a.jpg", "/sdcard/Pictures/c.jpg");
        // show_camera is false, so the three image cells are counted without a camera cell.
        ImageMainActivity main = Screens.open(ImageMainActivity.class, new Intent().putExtra("show_camera", false));
        assertEquals(3, main.imageAdapter.getCount());
        assertEquals(3, main.folderAdapter.getCount());
        main.imageAdapter.getView(0, null, main.gridView).findViewById(R.id.image_check).performClick();
        main.imageAdapter.getView(1, null, main.gridView).findViewById(R.id.image_check).performClick();
        // The expected toast is built from msg_amount_limit formatted with 1, the same way the
        // screen's text would read for a limit of one.
        assertEquals(String.format(main.getString(R.string.msg_amount_limit), 1), ShadowToast.getTextOfLatestToast());
        Screens.click(main, R.id.back); // leaving forgets the pick

        // the Pictures folder has no camera cell: its second photo opens as the second
        main = Screens.open(ImageMainActivity.class);
        ListView folders = main.folderAdapter.getListView();
        // Clicks row 2 of the folder list, passing 2 as both position and id.
        folders.performItemClick(folders.getAdapter().getView(2, null, folders), 2, 2);
        // A null view is enough for performItemClick here; position 1 is passed as both position
        // and id.
        main.gridView.performItemClick(null, 1, 1);
        PreviewActivity preview = (PreviewActivity) Screens.next(main);
        assertEquals("2/2", Screens.text(preview, R.id.tv_title_count));
    }
}
