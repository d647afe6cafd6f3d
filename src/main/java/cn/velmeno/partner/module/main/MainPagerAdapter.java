/*
 * Pages MainActivity's fragment views in the ViewPager. Each page object is the fragment's view
 * itself, returned by MainActivity.getPageView, so isViewFromObject compares by identity.
 */
package cn.velmeno.partner.module.main;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * @ClassName: MainPagerAdapter
 * @Description: 主页适配器
 */
class MainPagerAdapter extends PagerAdapter {
    private final MainActivity activity;

    MainPagerAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the view. The fragment stays added, so getPageView can attach the same
        // view again later.
        container.removeView(activity.fragments.get(position).getView());
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return activity.getPageView(position);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return activity.fragments.size();
    }
}
