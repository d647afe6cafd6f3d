/*
 * Starts ImageGalleryActivity directly with an intent carrying two image URLs, a start position
 * and a title. It checks the title, the page counter, that pages are zoomable PhotoViews, and that
 * moving to the second page updates the counter.
 */
package cn.velmeno.partner.module.imagegallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    @Test
    public void pagesThroughTheGoodsPhotos() {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(
                "http://api.freight.example/upload/order/g1.png", "http://api.freight.example/upload/order/r8.png")));
        // The position is zero-based while the counter is one-based, so starting at 0 shows 1/2.
        intent.putExtra("position", 0);
        intent.putExtra("head_title", "货物图片");
        ImageGalleryActivity gallery = Screens.open(ImageGalleryActivity.class, intent);
        assertEquals("货物图片", Screens.text(gallery, R.id.tv_title));
        assertEquals("1/2", Screens.text(gallery, R.id.tv_page));
        assertTrue("a page zooms", ((ViewPager) gallery.findViewById(R.id.vp_photo_view)).getChildAt(0) instanceof PhotoView);
        ((ViewPager) gallery.findViewById(R.id.vp_photo_view)).setCurrentItem(1);
        // The counter is read only after settle, so the page change has been handled when tv_page
        // is checked.
        Screens.settle();
        assertEquals("2/2", Screens.text(gallery, R.id.tv_page));
    }
}
