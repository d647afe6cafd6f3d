package cn.velmeno.partner.module.multiimages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import cn.velmeno.partner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ImageMainActivityTest {
    /** The phone's media store, holding what the test put there. */
    public static class MediaStoreProvider extends ContentProvider {
        static final MatrixCursor rows = new MatrixCursor(ImageEntity.PROJECTION);

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { rows.moveToPosition(-1); return rows; }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String s, String[] a) { return 0; }
    }

    @Test
    public void listsMediaStoreImagesAndHandsBackTheSelection() {
        PrefsHelper.init(RuntimeEnvironment.getApplication(), "multiimage");
        MediaStoreProvider.rows.addRow(new Object[]{12L, "b.jpg", "/sdcard/DCIM/Camera/b.jpg", 2048L, 200L, 200L, 200000L});
        MediaStoreProvider.rows.addRow(new Object[]{11L, "a.jpg", "/sdcard/Pictures/a.jpg", 1024L, 100L, 100L, 100000L});
        MediaStoreProvider.rows.addRow(new Object[]{13L, "c.jpg", "/sdcard/Pictures/c.jpg", 512L, 50L, 50L, 50000L});
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        ImageMainActivity main = Robolectric.buildActivity(ImageMainActivity.class,
                new Intent().putExtra("show_camera", false)).setup().get();

        assertEquals(3, main.imageAdapter.getCount());
        assertEquals(3, main.folderAdapter.getCount());
        main.imageAdapter.getView(0, null, main.gridView).findViewById(R.id.image_check).performClick();
        // one image at most: the second is refused
        main.imageAdapter.getView(1, null, main.gridView).findViewById(R.id.image_check).performClick();
        assertEquals(String.format(main.getString(R.string.msg_amount_limit), 1), ShadowToast.getTextOfLatestToast());

        main.findViewById(R.id.preview).performClick();
        Intent previewIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, previewIntent).setup().get();
        preview.findViewById(R.id.select_original1).performClick();
        preview.findViewById(R.id.btn_ok).performClick();
        shadowOf(main).receiveResult(previewIntent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());

        assertTrue(main.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(main).getResultCode());
        ArrayList<Uri> result = shadowOf(main).getResultIntent().getParcelableArrayListExtra("result");
        assertEquals(1, result.size());
        assertEquals(new File("/sdcard/DCIM/Camera/b.jpg"), new File(result.get(0).getPath()));

        // the Pictures folder has no camera cell: its second photo opens as the second
        main = Robolectric.buildActivity(ImageMainActivity.class).setup().get();
        ListView folders = main.folderAdapter.getListView();
        folders.performItemClick(folders.getAdapter().getView(2, null, folders), 2, 2);
        main.gridView.performItemClick(null, 1, 1);
        preview = Robolectric.buildActivity(PreviewActivity.class, shadowOf(main).getNextStartedActivityForResult().intent).setup().get();
        assertEquals("2/2", ((TextView) preview.findViewById(R.id.tv_title_count)).getText().toString());
    }
}
