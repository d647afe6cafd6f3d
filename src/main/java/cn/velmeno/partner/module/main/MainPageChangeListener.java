/*
 * Keeps MainActivity's tab bar and currentTab in step with the page shown, whether the page
 * changed by swipe or through setCurrentItem. Only selection matters here, so the scroll callbacks
 * stay empty.
 */
package cn.velmeno.partner.module.main;

import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.model.event.EventRefresh;

import de.greenrobot.event.EventBus;

/**
 * @ClassName: MainPageChangeListener
 * @Description: 主页Viewpager改变监听
 */
class MainPageChangeListener implements ViewPager.OnPageChangeListener {
    private final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int idx) {
        // Reads the pager's current item rather than idx. Items 0..3 map to currentTab 1..4, so
        // page 2 gives currentTab 3, icon and label index 2.
        switch (activity.viewPager.getCurrentItem()) {
            case 0:
                activity.currentTab = 1;
                // resetTabs must come before the highlight, or the selected colours would be
                // overwritten with grey.
                activity.resetTabs();
                activity.tabIcons[0].setImageResource(R.drawable.tab01_icon_s);
                activity.tabLabels[0].setTextColor(Color.parseColor("#FF8000"));
                break;
            case 1:
                activity.currentTab = 2;
                activity.resetTabs();
                activity.tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
                activity.tabLabels[1].setTextColor(Color.parseColor("#FF8000"));
                break;
            case 2:
                activity.currentTab = 3;
                activity.resetTabs();
                activity.tabIcons[2].setImageResource(R.drawable.tab03_icon_01_s);
                activity.tabLabels[2].setTextColor(Color.parseColor("#FF8000"));
                // Opening the messages page hides the badge and posts EventRefresh 104, which
                // MainActivity forwards to refreshHandler when one is set. MainActivity.onClick
                // also posts 104 for the message tab.
                activity.badgeView.setVisibility(View.INVISIBLE);

                // 发送查询事件
                EventBus.getDefault().post(new EventRefresh(true, 104));
                break;
            case 3:
                activity.currentTab = 4;
                activity.resetTabs();
                activity.tabIcons[3].setImageResource(R.drawable.tab04_icon_01_s);
                activity.tabLabels[3].setTextColor(Color.parseColor("#FF8000"));
                break;
        }
    }
}
