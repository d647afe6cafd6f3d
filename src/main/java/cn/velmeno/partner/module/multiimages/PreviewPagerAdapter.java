/*
 * Feeds the preview pager one ImageDetailFragment per entry in the activity's images list. The
 * state adapter destroys fragments that go off-screen, so a page's bitmap is recycled and decoded
 * again when the page is revisited.
 */
package cn.velmeno.partner.module.multiimages;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

class PreviewPagerAdapter extends FragmentStatePagerAdapter {
    final PreviewActivity activity;

    public PreviewPagerAdapter(PreviewActivity a, FragmentManager fm) {
        super(fm);
        activity = a;
    }

    @Override
    public int getCount() {
        return activity.images.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImageDetailFragment.newInstance((ImageEntity) activity.images.get(position));
    }
}
