/*
 * Keeps PreviewActivity in step with the pager. On each page change it stores the new index, then
 * refreshes the page info, the selection checkbox and the original-size option for that page.
 * Scroll callbacks are ignored.
 */
package cn.velmeno.partner.module.multiimages;

import android.support.v4.view.ViewPager;

class PreviewPageListener implements ViewPager.OnPageChangeListener {

    final PreviewActivity activity;

    PreviewPageListener(PreviewActivity a) {

        activity = a;

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

        //unused

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

        //unused

    }

    @Override
    public void onPageSelected(int arg0) {

        activity.currentPosition = arg0;
        activity.updatePageInfo();
        activity.refreshCheckState();
        activity.refreshOriginalOption();

    }
}
