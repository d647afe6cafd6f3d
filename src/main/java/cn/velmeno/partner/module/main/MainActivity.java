/*
 * Hosts the four-page main screen and routes app events to the fragments on those pages. Fragments
 * hand in Handlers through the setters. EventBus events, push progress callbacks and dialog clicks
 * then become Message sends to those handlers, usually after the pager and tab bar are switched.
 * Tab state lives in currentTab (1..4), tabIcons and tabLabels, and is changed here, in
 * MainPageChangeListener and in DialogConfirmListener. Each resume also starts the push alias bind
 * through aliasHandler, and a delayed runnable triggers the upgrade check 2 s after setup.
 */
package cn.velmeno.partner.module.main;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.app.AppManager;
import cn.velmeno.partner.base.BaseFragmentActivity;
import cn.velmeno.partner.push.PushCallback;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventJump;
import cn.velmeno.partner.model.event.EventJumpPro;
import cn.velmeno.partner.model.event.EventReLogin;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.model.event.EventShow;
import cn.velmeno.partner.module.common.ApkUpdater;
import cn.velmeno.partner.module.common.UpdateController;
import cn.velmeno.partner.module.common.network.JsonVersionParser;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.FindGoodsFindTruckFragment;
import cn.velmeno.partner.module.messagereminder.fragment.MessageReminderFragment;
import cn.velmeno.partner.module.myorders.fragment.MyOrdersFragment;
import cn.velmeno.partner.module.personalcenter.activity.LoginActivity;
import cn.velmeno.partner.module.personalcenter.fragment.PersonalCenterFragment;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.VersionUtils;
import cn.velmeno.partner.http.callback.NetworkManager;

import com.umeng.message.PushAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @ClassName: MainActivity
 * @Description: 主页
 */
public class MainActivity extends BaseFragmentActivity implements View.OnClickListener, PushCallback {


    /**
     * Package-visible, like the tab fields below, so the page-change listener, pager adapter and
     * dialog listener can drive the pager and the tab bar.
     */
    ViewPager viewPager;

    private PagerAdapter pagerAdapter;
    ImageView badgeView;
    /**
     * Pages in pager order: find goods/truck, orders, messages, profile. The list index equals the
     * pager item.
     */
    List<Fragment> fragments = new ArrayList<>();

    /**
     * 1-based id of the selected tab (1..4), one more than the pager item. The guards in onClick's
     * first case and in the go_to handling skip work when the target tab is already current.
     */
    int currentTab = 1;

    ImageView[] tabIcons;  // 图标数组
    TextView[] tabLabels; // 标签数组

    private RelativeLayout homeTab;
    private RelativeLayout ordersTab;
    private RelativeLayout messageTab;
    private RelativeLayout profileTab;

    private FragmentManager fragmentManager;

    /**
     * Fragments set these through the setters below, and each stays null until then. Several
     * senders below check for null before sending.
     */
    private Handler homeHandler;
    private Handler findGoodsHandler;
    private Handler ordersHandler;
    private Handler reminderHandler;
    private Handler profileHandler;
    private Handler shipHandler;
    Handler bidHandler;
    private Handler refreshHandler;
    Handler jumpHandler;

    /**
     * Counts back presses in the current exit sequence. onKeyDown sets it back to 1 after any
     * press that does not exit.
     */
    private int backPressCount = 0;
    /**
     * The first press can never exit, whatever this start value gives, because the count is then
     * only 1.
     */
    private long lastBackPressTime = System.currentTimeMillis();

    /*版本号*/
    private int versionCode = 0;
    private UpdateController updateChecker;

    /**
     * Created on the thread that constructs the activity, so upgradeCheckTask runs on the main
     * thread.
     */
    private Handler delayHandler = new Handler();
    private Runnable upgradeCheckTask = new UpgradeCheckRunnable(this);

    /**
     * AliasHandler sets this on message 1001 and BindAliasTask reads it. It is null until the
     * first alias message is handled.
     */
    PushAgent pushAgent = null;
    /**
     * Receives message 1001 with the alias, both from onResume and from BindAliasTask's one-minute
     * retry.
     */
    final Handler aliasHandler = new AliasHandler(this);

    /**
     * @see BaseFragmentActivity#initView()
     */
    @Override
    protected void initView() {
        // 初始化 Tab 页图标
        tabIcons = new ImageView[4];
        // Needs the layout that initBundle sets with setContentView. Index i of tabIcons and
        // tabLabels belongs to pager item i.
        tabIcons[0] = (ImageView) findViewById(R.id.findgoodsfindtruck_tab_icon);
        tabIcons[1] = (ImageView) findViewById(R.id.myorders_tab_icon);
        tabIcons[2] = (ImageView) findViewById(R.id.message_tab_icon);
        tabIcons[3] = (ImageView) findViewById(R.id.personalcenter_tab_icon);

        // Tab 0 starts selected, matching currentTab = 1 and pager item 0.
        tabIcons[0].setSelected(true);

        // 初始化 Tab 页文字
        tabLabels = new TextView[4];
        tabLabels[0] = (TextView) findViewById(R.id.findgoodsfindtruck_tab_text);
        tabLabels[1] = (TextView) findViewById(R.id.myorders_tab_text);
        tabLabels[2] = (TextView) findViewById(R.id.message_tab_text);
        tabLabels[3] = (TextView) findViewById(R.id.personalcenter_tab_text);

        tabLabels[0].setTextColor(Color.parseColor("#FF8000"));

        badgeView = (ImageView) findViewById(R.id.imgview_badge);
        // The badge starts hidden, and EventShow later shows or hides it.
        badgeView.setVisibility(View.INVISIBLE);

        viewPager = (ViewPager) findViewById(R.id.main_viewpager);

        homeTab = (RelativeLayout) findViewById(R.id.findgoodsfindtruck_tab);
        ordersTab = (RelativeLayout) findViewById(R.id.myorders_tab);
        messageTab = (RelativeLayout) findViewById(R.id.message_tab);
        profileTab = (RelativeLayout) findViewById(R.id.personalcenter_tab);
    }

    /**
     * @see BaseFragmentActivity#initListener()
     */
    @Override
    protected void initListener() {
        // The fragments and the adapter must exist before bindListeners attaches the page listener
        // and before go_to moves the pager.
        initFragments();

        bindListeners();

        // Kept for checkUpgrade, which saves it before checking.
        versionCode = VersionUtils.getVersionCode(this);

        Intent intent = getIntent();
        if (null != intent) {
            // go_to "1" opens orders and posts EventJump 2004, which is handled below. "2" opens
            // messages and posts EventRefresh 104. Any other value, or no extra, stays on the
            // first tab.
            String action = intent.getStringExtra("go_to");
            if ("1".equals(action)) {
                if (2 != currentTab) {
                    currentTab = 2;
                    viewPager.setCurrentItem(1);
                    resetTabs();
                    tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
                    tabLabels[1].setTextColor(Color.parseColor("#FF8000"));

                    // 发送跳转事件
                    EventBus.getDefault().post(new EventJump(true, 2004));
                }
            } else if ("2".equals(action)) {
                if (3 != currentTab) {
                    currentTab = 3;
                    viewPager.setCurrentItem(2);
                    resetTabs();
                    tabIcons[2].setImageResource(R.drawable.tab03_icon_01_s);
                    tabLabels[2].setTextColor(Color.parseColor("#FF8000"));
                    badgeView.setVisibility(View.INVISIBLE);

                    // 发送查询事件
                    EventBus.getDefault().post(new EventRefresh(true, 104));
                }
            }
        }
    }

    /**
     * 初始化Fragments
     */
    private void initFragments() {
        FindGoodsFindTruckFragment findGoodsFindTruckFragment = new FindGoodsFindTruckFragment();
        MyOrdersFragment myOrdersFragment = new MyOrdersFragment();
        MessageReminderFragment messageReminderFragment = new MessageReminderFragment();
        PersonalCenterFragment personalCenterFragment = new PersonalCenterFragment();
        fragments.add(findGoodsFindTruckFragment);
        fragments.add(myOrdersFragment);
        fragments.add(messageReminderFragment);
        fragments.add(personalCenterFragment);
        pagerAdapter = new MainPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
    }

    /**
     * 获取ViewPager中的页面
     *
     * @param position
     * @return
     */
    View getPageView(int position) {
        // Called by MainPagerAdapter.instantiateItem. position must be 0..3 once initFragments has
        // run.
        Fragment fragment = fragments.get(position);
        if (!fragment.isAdded()) {
            // The fragment is added by tag only, with no container id, so its view gets no parent
            // from the FragmentManager and is placed in the pager by hand below.
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.add(fragment, fragment.getClass().getSimpleName());
            ft.commit();
            // Runs the commit now, so the fragment's view exists before getView() is read.
            fragmentManager.executePendingTransactions();
        }
        // Skips addView while the view is still attached, since adding a child that already has a
        // parent throws.
        if (fragment.getView().getParent() == null) {
            viewPager.addView(fragment.getView());
        }
        return fragment.getView();
    }

    /**
     * 绑定监听事件
     */
    private void bindListeners() {
        // All four tabs share onClick, which tells them apart by view id.
        homeTab.setOnClickListener(this);
        ordersTab.setOnClickListener(this);
        messageTab.setOnClickListener(this);
        profileTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    /**
     * 单击事件监听
     */
    @Override
    public void onClick(View v) {
        // Each case maps a tab view to pager item n and currentTab n+1. For example, the profile
        // tab gives item 3 and currentTab 4.
        switch (v.getId()) {
            case R.id.findgoodsfindtruck_tab:// 找货/找车
                // This case does not set currentTab itself; it becomes 1 when
                // MainPageChangeListener sees page 0 selected.
                if (1 != currentTab) {
                    viewPager.setCurrentItem(0);
                    resetTabs();
                    tabIcons[0].setImageResource(R.drawable.tab01_icon_s);
                    tabLabels[0].setTextColor(Color.parseColor("#FF8000"));
                }
                break;

            case R.id.myorders_tab:// 我的订单
                currentTab = 2;
                viewPager.setCurrentItem(1);
                resetTabs();
                tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
                tabLabels[1].setTextColor(Color.parseColor("#FF8000"));
                break;

            case R.id.message_tab:// 消息提醒
                currentTab = 3;
                viewPager.setCurrentItem(2);
                resetTabs();
                tabIcons[2].setImageResource(R.drawable.tab03_icon_01_s);
                tabLabels[2].setTextColor(Color.parseColor("#FF8000"));
                // When the page actually changes, MainPageChangeListener also hides the badge and
                // posts EventRefresh 104, so refreshHandler can get two messages from one click.
                badgeView.setVisibility(View.INVISIBLE);

                // 发送查询事件
                EventBus.getDefault().post(new EventRefresh(true, 104));
                break;

            case R.id.personalcenter_tab:// 个人中心
                currentTab = 4;
                viewPager.setCurrentItem(3);
                resetTabs();
                tabIcons[3].setImageResource(R.drawable.tab04_icon_01_s);
                tabLabels[3].setTextColor(Color.parseColor("#FF8000"));
                break;
        }
    }

    /**
     * 重置Tabs页
     */
    final void resetTabs() {
        // Puts every tab in its unselected icon and grey label. Callers highlight one tab
        // afterwards, so they must call this first.
        tabIcons[0].setImageResource(R.drawable.tab01_icon_n);
        tabIcons[1].setImageResource(R.drawable.tab02_icon_01_n);
        tabIcons[2].setImageResource(R.drawable.tab03_icon_n);
        tabIcons[3].setImageResource(R.drawable.tab04_icon_n);

        tabLabels[0].setTextColor(Color.parseColor("#A99283"));
        tabLabels[1].setTextColor(Color.parseColor("#A99283"));
        tabLabels[2].setTextColor(Color.parseColor("#A99283"));
        tabLabels[3].setTextColor(Color.parseColor("#A99283"));
    }

    /**
     * 按下返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first press sets the count to 1 and shows a toast, and the second press exits only
        // if it comes within 2000 ms. For example, presses at 0 and 1500 ms exit. Presses at 0 and
        // 2500 ms reset the count to 1 and show the toast again.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            backPressCount++;
            long cur = System.currentTimeMillis();
            long interval = cur - lastBackPressTime;
            lastBackPressTime = System.currentTimeMillis();
            // 当距离上次短击后退键2秒内第2次短击后退键时，退出应用程序
            if (backPressCount == 2 && interval <= 2000) {
                // Cancels any toast still showing so the hint does not stay on screen after the
                // exit.
                if (ToastUtil.toast != null) {
                    ToastUtil.cancel();
                }
                AppManager.getInstance().exit(getApplicationContext());
            } else {
                // 其他情况给出提示
                backPressCount = 1;
                ToastUtil.show(getApplicationContext(), "别按啦，再按一次就要退出去了！");
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        // Back is consumed in both branches, so the default back handling never runs.
        return true;
    }

    /*
     * (non-Javadoc)
	 * 
	 * @see android.support.v4.app.FragmentActivity#onDestroy()
	 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initBundle, so the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 强制退出到登录页
     * <p>
     * ①code=-1，被迫下线（重新登录）
     */
    public void onEventMainThread(EventReLogin event) {
        if (null != event) {
            if (event.isRelogin() && -1 == event.getCode()) {
                // Clears token and sign to empty, which SplashJumpRunnable treats as logged out,
                // and resets the profile flag before LoginActivity opens.
                PreferenceHelper.getInstance().putString("token", "");
                PreferenceHelper.getInstance().putString("sign", "");
                PreferenceHelper.getInstance().putBoolean("is_personal_profile_completed", false);
                Intent intent = new Intent();
                intent.setClass(this, LoginActivity.class);
                intent.putExtra("is_close_mainpage", true);
                startActivity(intent);
            }
        }
    }

    /**
     * 关闭应用
     */
    public void onEventMainThread(EventClose event) {
        if (null != event) {
            // Only which 1000 with close set finishes this activity; other codes are ignored.
            if (event.isClose() && event.getWhich() == 1000) {
                finish();
            }
        }
    }

    /**
     * 跳转事件
     */
    public void onEventMainThread(EventJump event) {
        // which 2001 only messages homeHandler. 2002, 2003 and 2004 first move to the orders tab.
        // They then send jumpHandler what 1, 4 or 2, and a what=1 query to reminderHandler,
        // bidHandler or profileHandler respectively.
        if (null != event) {
            if (event.isJump()) {
                // reminderHandler is used without a null check, so its fragment must have called
                // the setter before 2002 is posted.
                if (event.getWhich() == 2001) {
                    if (null != homeHandler) {
                        Message msg = new Message();
                        msg.what = 1;
                        homeHandler.sendMessage(msg);
                    }
                } else if (event.getWhich() == 2002) {
                    currentTab = 2;
                    viewPager.setCurrentItem(1);
                    resetTabs();
                    tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
                    tabLabels[1].setTextColor(Color.parseColor("#FF8000"));

                    if (null != jumpHandler) {
                        Message msg = new Message();
                        msg.what = 1;
                        jumpHandler.sendMessage(msg);
                    }

                    // 发送查询事件
                    Message msg = new Message();
                    msg.what = 1;
                    reminderHandler.sendMessage(msg);
                } else if (event.getWhich() == 2003) {
                    currentTab = 2;
                    viewPager.setCurrentItem(1);
                    resetTabs();
                    tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
                    tabLabels[1].setTextColor(Color.parseColor("#FF8000"));

                    if (null != jumpHandler) {
                        Message msg = new Message();
                        msg.what = 4;
                        jumpHandler.sendMessage(msg);
                    }

                    // 发送查询事件
                    if (null != bidHandler) {
                        Message msg = new Message();
                        msg.what = 1;
                        bidHandler.sendMessage(msg);
                    }
                } else if (event.getWhich() == 2004) {
                    currentTab = 2;
                    viewPager.setCurrentItem(1);
                    resetTabs();
                    tabIcons[1].setImageResource(R.drawable.tab02_icon_02_2_s);
                    tabLabels[1].setTextColor(Color.parseColor("#FF8000"));

                    if (null != jumpHandler) {
                        Message msg = new Message();
                        msg.what = 2;
                        jumpHandler.sendMessage(msg);
                    }

                    // 发送查询事件
                    if (null != profileHandler) {
                        Message msg = new Message();
                        msg.what = 1;
                        profileHandler.sendMessage(msg);
                    }
                }
            }
        }
    }

    /**
     * 跳转弹窗
     */
    public void onEventMainThread(EventJumpPro event) {
        if (null != event) {
            // Only 2003 shows the dialog. The tab switch and handler messages wait until the user
            // confirms in DialogConfirmListener.
            if (event.isJump() && event.getWhich() == 2003) {
                String title = event.getTitle();
                String content = event.getContent();
                new AlertBuilder(context).setTitle(title).
                        setMessage(content).setStyle(3).
                        setPositiveButton("好的", new DialogConfirmListener(this)).
                        show2();
            }
        }
    }

    /**
     * 显示标记
     */
    public void onEventMainThread(EventShow event) {
        if (null != event) {
            if (event.isShow()) {
                badgeView.setVisibility(View.VISIBLE);
            } else {
                // Hidden here with GONE, while opening the messages tab uses INVISIBLE.
                badgeView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 刷新界面列表
     */
    public void onEventMainThread(EventRefresh event) {
        if (null != event) {
            if (event.isRefresh()) {
                // which selects the handler: 101 findGoods, 102 orders, 103 ship, 104 refresh, 105
                // bid, 107 reminder. Other values do nothing. Apart from 104, none are null-checked,
                // so the target handler must already be set.
                if (event.getWhich() == 101) {
                    Message msg = new Message();
                    msg.what = 1;
                    findGoodsHandler.sendMessage(msg);
                }
                if (event.getWhich() == 102) {
                    Message msg = new Message();
                    msg.what = 1;
                    ordersHandler.sendMessage(msg);
                }
                if (event.getWhich() == 103) {
                    Message msg = new Message();
                    msg.what = 1;
                    shipHandler.sendMessage(msg);
                }
                if (event.getWhich() == 104 && null != refreshHandler) {
                    Message msg = new Message();
                    msg.what = 1;
                    refreshHandler.sendMessage(msg);
                }
                if (event.getWhich() == 105) {
                    Message msg = new Message();
                    msg.what = 1;
                    bidHandler.sendMessage(msg);
                }
                if (event.getWhich() == 107) {
                    Message msg = new Message();
                    msg.what = 1;
                    reminderHandler.sendMessage(msg);
                }
            }
        }
    }

    /**
     * @see BaseFragmentActivity#initBundle(Bundle)
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Must run before initView, whose findViewById calls need this layout.
        setContentView(R.layout.activity_main);
        // Registering lets the events this activity posts itself, for example in onClick and
        // onResume, come back to its own onEventMainThread methods.
        EventBus.getDefault().register(this);
        // updateChecker must be set before onResume and onPause use it.
        updateChecker = ApkUpdater.getInstance(this);
        // Runs checkUpgrade 2 s later unless onPause removes the task first. Nothing posts the
        // task again after that.
        delayHandler.postDelayed(upgradeCheckTask, 2000);
        saveVoiceHintSetting();
    }

    /**
     * 保存声音播报设置
     */
    private void saveVoiceHintSetting() {
        // Overwrites any saved choice with true on every creation. SplashActivity writes the same
        // value.
        PreferenceHelper.getInstance().putBoolean("is_voice_hint_open", true);
    }

    /**
     * @see BaseFragmentActivity#initData()
     */
    @Override
    protected void initData() {

    }

    /**
     * @see BaseFragmentActivity#loadData()
     */
    @Override
    protected void loadData() {

    }

    /**
     * Fragments call these setters to receive messages. Each handler stays in place until it is
     * replaced.
     */
    public void setHomeHandler(Handler homeHandler) {
        this.homeHandler = homeHandler;
    }


    public void setFindGoodsHandler(Handler findGoodsHandler) {
        this.findGoodsHandler = findGoodsHandler;
    }

    public void setOrdersHandler(Handler ordersHandler) {
        this.ordersHandler = ordersHandler;
    }

    public void setReminderHandler(Handler reminderHandler) {
        this.reminderHandler = reminderHandler;
    }

    public void setProfileHandler(Handler profileHandler) {
        this.profileHandler = profileHandler;
    }

    public void setShipHandler(Handler shipHandler) {
        this.shipHandler = shipHandler;
    }

    public void setBidHandler(Handler bidHandler) {
        this.bidHandler = bidHandler;
    }

    public void setRefreshHandler(Handler refreshHandler) {
        this.refreshHandler = refreshHandler;
    }

    public void setJumpHandler(Handler jumpHandler) {
        this.jumpHandler = jumpHandler;
    }

    /**
     * @Description:(实现回调)
     */
    @Override
    public void onProgress(int progress) {
        // One Message serves every branch. progress matches at most one of 1..6, so the Message is
        // sent at most once. The mapping is 1 findGoods, 2 orders, 3 reminder, 4 profile, 5 ship,
        // 6 bid; the handler gets what=1 with the progress as obj.
        Message msg = new Message();

        if (null != bidHandler && 6 == progress) {
            msg.obj = progress;
            msg.what = 1;
            bidHandler.sendMessage(msg);
        }

        if (null != shipHandler && 5 == progress) {
            msg.obj = progress;
            msg.what = 1;
            shipHandler.sendMessage(msg);
        }

        if (null != profileHandler && 4 == progress) {
            msg.obj = progress;
            msg.what = 1;
            profileHandler.sendMessage(msg);
        }

        if (null != reminderHandler && 3 == progress) {
            msg.obj = progress;
            msg.what = 1;
            reminderHandler.sendMessage(msg);
        }

        if (null != ordersHandler && 2 == progress) {
            msg.obj = progress;
            msg.what = 1;
            ordersHandler.sendMessage(msg);
        }

        if (null != findGoodsHandler && 1 == progress) {
            msg.obj = progress;
            msg.what = 1;
            findGoodsHandler.sendMessage(msg);
        }
    }

    /**
     * 检查更新
     */
    final void checkUpgrade() {
        // Saves the code as a decimal string, so 12 becomes "12", before updateChecker checks with
        // JsonVersionParser.
        PreferenceHelper.getInstance().putString("update_version_code", versionCode + "");
        updateChecker.checkUpdate("https://api.freight.example/app/checkAppUpgrade", new JsonVersionParser());
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentActivity#onResume()
     */
    @Override
    protected void onResume() {
        // registerReceivers here pairs with unregisterReceivers in onPause. Alias message 1001 is
        // sent on every resume with the saved user_alias, or "" when none is saved.
        super.onResume();
        // 注册接收器
        updateChecker.registerReceivers();

        // 开启推送服务
        aliasHandler.sendMessage(aliasHandler.obtainMessage(1001,
                PreferenceHelper.getInstance().getString("user_alias", "")));

        // Reads the same go_to extra as initListener but maps "1" to the find goods/truck tab,
        // posting EventJump 2001 and EventRefresh 102. "2" again opens messages with EventRefresh
        // 104. The currentTab guards skip both when that tab is already shown.
        Intent intent = getIntent();
        if (null != intent) {
            String action = intent.getStringExtra("go_to");
            if ("1".equals(action)) {
                if (1 != currentTab) {
                    currentTab = 1;
                    viewPager.setCurrentItem(0);
                    resetTabs();
                    tabIcons[0].setImageResource(R.drawable.tab01_icon_s);
                    tabLabels[0].setTextColor(Color.parseColor("#FF8000"));

                    // 发送跳转事件
                    EventBus.getDefault().post(new EventJump(true, 2001));

                    // 发送刷新事件
                    EventBus.getDefault().post(new EventRefresh(true, 102));
                }
            } else if ("2".equals(action)) {
                if (3 != currentTab) {
                    currentTab = 3;
                    viewPager.setCurrentItem(2);
                    resetTabs();
                    tabIcons[2].setImageResource(R.drawable.tab03_icon_01_s);
                    tabLabels[2].setTextColor(Color.parseColor("#FF8000"));
                    badgeView.setVisibility(View.INVISIBLE);

                    // 发送查询事件
                    EventBus.getDefault().post(new EventRefresh(true, 104));
                }
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentActivity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
        // 反注册接收器
        updateChecker.unregisterReceivers();
        // Cancels a delayed upgrade check that has not run yet.
        if (delayHandler != null) {
            delayHandler.removeCallbacks(upgradeCheckTask);
        }
    }

    /**
     * 设备注册
     *
     * @param alias 设备号
     */
    void registerDevice(String alias) {
        // Posts the alias as device_no with os "2" and the current time in ms as both form_token
        // and time. The time is read twice, so the two can differ by a millisecond. The saved sign
        // and token are sent too, empty when absent.
        Map<String, String> params = new HashMap<String, String>();
        params.put("device_no", alias);
        params.put("os", "2");
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // BindAliasTask calls this on the main thread after a successful bind, and
        // DeviceRegisterCallback handles the reply.
        NetworkManager.postForm("https://api.freight.example/user/addDeviceNo", params, new DeviceRegisterCallback(this), context);
    }
}
