/*
 * Shows a month of commission totals and order counts, with two tabs for carrier orders and
 * self-run orders. year and month hold the displayed month, with month counted from 1.
 * initListener and the previous and next buttons change them and call requestAchievement.
 * MyAchievementCallback then fills the page, apparently through bindData. showTab hides both
 * fragments and shows the chosen one, creating it on first use. After that, the carrier fragment
 * is updated through a private EventBus and the self fragment through a Handler that it hands over
 * with setMessageHandler. The indicator bar is half the screen wide, and animateIndicator slides
 * it between the two halves.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyAchievement;
import cn.velmeno.partner.model.event.EventMyAchievement;
import cn.velmeno.partner.model.event.EventMyAchievementSelfOrder;
import cn.velmeno.partner.module.personalcenter.fragment.OtherCarriageFragment;
import cn.velmeno.partner.module.personalcenter.fragment.SelfCarriageFragment;
import cn.velmeno.partner.ui.wheelview.WheelDateUtil;
import cn.velmeno.partner.ui.wheelview.WheelDatePicker;
import cn.velmeno.partner.ui.wheelview.WheelDialog;
import cn.velmeno.partner.ui.wheelview.WheelDialogBuilder;
import cn.velmeno.partner.util2.NumberUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.ScreenUtil;
import cn.velmeno.partner.http.callback.NetworkManager;

import com.nineoldandroids.animation.ObjectAnimator;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 我的业绩
 */
public class MyAchievementActivity extends BaseActivity implements View.OnClickListener {
    private TextView commissionView;
    private TextView sinceTotalView;
    private TextView carrierTotalView;
    /**
     * Holds "year，month" with a full-width comma, for example "2024，3"; it is rewritten every time
     * the month changes.
     */
    TextView dateView;
    private ImageView prevMonthButton;
    private ImageView nextMonthButton;
    private TextView carrierTab;
    private TextView selfTab;
    private View indicatorView;
    WheelDatePicker wheelPicker;
    AlertDialog dialog;
    /**
     * The platform FragmentManager, not the support library one, so showTab and hideFragments use
     * android.app.FragmentTransaction.
     */
    private FragmentManager fragmentManager;
    private SelfCarriageFragment selfFragment;
    private OtherCarriageFragment carrierFragment;
    /**
     * 日期
     */
    private Calendar calendar;

    private DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * Handed to the carrier fragment, in its Bundle on first creation and inside
     * EventMyAchievement afterwards.
     */
    List<MyAchievement.Data.Data2> achievementData;
    private TextView titleView;
    private Button backButton;
    private Button rightButton;

    /**
     * 动画时间
     */
    private final long animDuration = 300;

    /**
     * 当前所在标签
     */
    int currentTab;

    /**
     * The displayed calendar year; it is sent as a string in every achievement request.
     */
    int year;

    /**
     * Counted from 1 (1 to 12), unlike Calendar.MONTH, so each read from calendar adds 1.
     */
    int month;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_achievement);
    }

    @Override
    protected void initView() {
        commissionView = (TextView) findViewById(R.id.my_achievement_commission_view);
        sinceTotalView = (TextView) findViewById(R.id.my_achievement_self_total_view);
        carrierTotalView = (TextView) findViewById(R.id.my_achievement_other_total_view);
        indicatorView = findViewById(R.id.indicator);
        carrierTab = (TextView) findViewById(R.id.other_carriage_tab);
        selfTab = (TextView) findViewById(R.id.self_carriage_tab);
        dateView = (TextView) findViewById(R.id.selected_date_view);
        prevMonthButton = (ImageView) findViewById(R.id.prev_month_button);
        nextMonthButton = (ImageView) findViewById(R.id.next_month_button);
        carrierTab.setOnClickListener(this);
        selfTab.setOnClickListener(this);
        dateView.setOnClickListener(this);
        prevMonthButton.setOnClickListener(this);
        nextMonthButton.setOnClickListener(this);
        fragmentManager = getFragmentManager();
    }

    @Override
    protected void initListener() {
        calendar = Calendar.getInstance();
        // Starts at the current month. Calendar.MONTH is counted from 0, so a value of 2 is stored
        // as month 3.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        dateView.setText(new StringBuilder(String.valueOf(year)).append("，").append(month).toString());
        // The first load always asks for order_type "1", and the month buttons do the same.
        requestAchievement(new StringBuilder(String.valueOf(year)).toString(),new StringBuilder(String.valueOf(month)).toString(),"1");
    }

    @Override
    protected void initData() {
        // The title bar views are found here, and the right button is hidden because this page has
        // no right-hand action.
        titleView = (TextView) findViewById(R.id.title_content);
        backButton = (Button) findViewById(R.id.title_back);
        rightButton = (Button) findViewById(R.id.title_right);
        titleView.setText(R.string.title_my_achievement_self_carriage);
        rightButton.setVisibility(View.GONE);
        backButton.setOnClickListener(new MyAchievementBackListener(this));
    }


    /**
     * 弹出日期选择对话框
     */
    private void showDatePicker() {
        // The dialog view is inflated without a parent, and WheelDatePicker is built on it before
        // the view goes into the WheelDialog.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wheel_date_picker_layout, null);
        WheelDialogBuilder builder = new WheelDialogBuilder(this);
        wheelPicker = new WheelDatePicker(view);
        wheelPicker.options = builder.build();
        String date = dateView.getText().toString();
        Calendar calendar = Calendar.getInstance();
        // The picker starts at the date shown only when that text passes the yyyy-MM check and
        // parses. Otherwise it keeps the fresh Calendar, which is today's date, and a
        // ParseException is only printed.
        if (WheelDateUtil.isValidDate(date, "yyyy-MM")) {
            try {
                calendar.setTime(dateFormat.parse(date));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        int year = calendar.get(Calendar.YEAR);
        // These are local copies, so the picker gets the month counted from 0 as Calendar gives
        // it, and the fields year and month are not changed here.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DATE);
        wheelPicker.setDate(year, month, day);
        WheelDialog wheelDialog = new WheelDialog(this).init().setTitle("选择日期").setView(view)
                .setNegativeButton("取消", new MyAchievementNoOpListener(this));

        // Confirming is handled by MyAchievementMonthListener; cancelling uses a listener that
        // does nothing.
        wheelDialog.setPositiveButton("确定", new MyAchievementMonthListener(this));

        wheelDialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.other_carriage_tab:
                // animateIndicator must run before currentTab changes, because it slides from the
                // old tab. The tab indexes 0 and 1 become 1 and 2 for showTab.
                animateIndicator(0);
                currentTab = 0;
                showTab(1);
                break;
            case R.id.self_carriage_tab:
                animateIndicator(1);
                currentTab = 1;
                showTab(2);
                break;
            case R.id.selected_date_view:
                showDatePicker();
                break;
            case R.id.prev_month_button:
                // month counts from 1 and Calendar from 0, so month - 2 is the previous month. For
                // month 1, set(year, -1, 1) rolls back to December of the previous year, giving
                // year - 1 and month 12.
                calendar.set(year, month - 2, 1);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                dateView.setText(new StringBuilder(String.valueOf(year)).append("，").append(month).toString());
                requestAchievement(String.valueOf(year), String.valueOf(month), "1");
                break;
            case R.id.next_month_button:
                // Passing the 1-based month as a 0-based value moves one month ahead. For month
                // 12, set(year, 12, 1) rolls over to January of the next year.
                calendar.set(year, month, 1);
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH) + 1;
                dateView.setText(new StringBuilder(String.valueOf(year)).append("，").append(month).toString());
                requestAchievement(String.valueOf(year), String.valueOf(month), "1");
                break;
            default:
                break;
        }
    }

    /**
     * Measured in onResume and reused by animateIndicator, so the slide distance follows the
     * current screen width.
     */
    private int screenWidth;

    @Override
    protected void onResume() {
        super.onResume();
        screenWidth = ScreenUtil.getScreenWidth(this);
        // Each tab takes half the screen, so the indicator is set to exactly that width. On a 1080
        // px screen it is 540 px.
        int indicatorWidth = screenWidth / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
        params.width = indicatorWidth;
        indicatorView.setLayoutParams(params);
    }

    /**
     * The argument is the target tab index, not a width. For example, going from tab 0 to tab 1 on
     * a 1080 px screen animates translationX from 0 to 540 over 300 ms.
     */
    void animateIndicator(int width) {
        int indicatorWidth = screenWidth / 2;
        ObjectAnimator.ofFloat(indicatorView, "translationX", currentTab * indicatorWidth, width * indicatorWidth)
                .setDuration(animDuration)
                .start();
    }

    @Override
    protected void loadData() {

    }

    /**
     * 请求业绩
     */
    final void requestAchievement(String year,String month,String orderType) {
        Map<String, String> params = new HashMap<>();
        // Always page 1 with 10 items per page; no other page is requested in this class.
        params.put("page", "1");
        params.put("page_size", "10");
        params.put("order_type",orderType);
        params.put("year",year);
        params.put("month",month);
        params.put("form_token",System.currentTimeMillis()+"");
        params.put("time",System.currentTimeMillis()+"");
        params.put("sign",PreferenceHelper.getInstance().getString("sign",""));
        params.put("token",PreferenceHelper.getInstance().getString("token",""));
        // The tag "request_my_achievement" lets onDestroy cancel a request that is still in
        // flight.
        NetworkManager.postForm("https://api.freight.example/dealLog/userResults", params, new MyAchievementCallback(this), "request_my_achievement", context);
    }

    /**
     * Created lazily in showTab along with the carrier fragment, so it is non-null whenever
     * carrierFragment is.
     */
    public EventBus eventBus ;
    private Handler messageHandler ;
    /**
     * The self fragment's Handler is stored here. Until it is set, showing the self tab again
     * sends no update.
     */
    public void setMessageHandler(Handler messageHandler){
        this.messageHandler = messageHandler;
    }
    final void showTab(int tab) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 切换FragmentManager时隐藏所有界面
        hideFragments(transaction);
        switch (tab) {
            // 承运订单
            case 1:
                if (carrierFragment != null) {
                    // On later visits the existing fragment gets the current achievementData as an
                    // event instead of being rebuilt.
                    EventMyAchievement data = new EventMyAchievement(tab,achievementData);
                    eventBus.post(data);
                    transaction.show(carrierFragment);
                } else {
                    carrierFragment = new OtherCarriageFragment();
                    // The fragment is registered on this private bus, not the default one, so only
                    // this activity's posts reach it.
                    if(eventBus == null) eventBus = new EventBus();
                    eventBus.register(carrierFragment);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) achievementData);
                    carrierFragment.setArguments(bundle);
                    transaction.add(R.id.order_tab_content, carrierFragment).show(carrierFragment);
                }
                carrierTab.setTextColor(Color.parseColor("#333333"));
                break;
            // 自营
            case 2:
                if (selfFragment != null) {
                    if(messageHandler != null){
                        Message message = new Message();
                        // what = 1 carries the displayed year and month as strings, so the self
                        // fragment can reload for that month.
                        message.what = 1;
                        message.obj = new EventMyAchievementSelfOrder(new StringBuilder(String.valueOf(year)).toString(),new StringBuilder(String.valueOf(month)).toString());
                        messageHandler.sendMessage(message);
                    }
                    transaction.show(selfFragment);
                } else {
                    selfFragment = new SelfCarriageFragment();
                    Bundle bundle = new Bundle();
                    // On first creation the month is passed in the arguments Bundle instead of as
                    // a message.
                    bundle.putString("year",new StringBuilder(String.valueOf(year)).toString());
                    bundle.putString("month",new StringBuilder(String.valueOf(month)).toString());
                    selfFragment.setArguments(bundle);
                    transaction.add(R.id.order_tab_content, selfFragment)
                            .show(selfFragment);
                }
                selfTab.setTextColor(Color.parseColor("#333333"));
                break;
        }
        // Allows the commit even after the activity state has been saved, when commit() would
        // throw. The cost is that the change may be lost.
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("NewApi")
    public void hideFragments(FragmentTransaction transaction) {
        if (carrierFragment != null) {
            transaction.hide(carrierFragment);
        }
        if (selfFragment != null) {
            transaction.hide(selfFragment);
        }
        selfTab.setTextColor(Color.parseColor("#666666"));
        carrierTab.setTextColor(Color.parseColor("#666666"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the tagged achievement request is cancelled; requests started by the fragments are
        // not covered here.
        NetworkManager.cancel("request_my_achievement");
    }

    /**
     * 绑定数据
     */
    void bindData(MyAchievement result) {
        // Each total is shown with 2 decimals through NumberUtils.formatDecimal; an empty value
        // shows "0".
        if (!TextUtils.isEmpty(result.data.commission_income)) {
            commissionView.setText(NumberUtils.formatDecimal(result.data.commission_income, 2));
        } else {
            commissionView.setText("0");
        }

        if (!TextUtils.isEmpty(result.data.since_total)) {
            sinceTotalView.setText(NumberUtils.formatDecimal(result.data.since_total, 2));
        } else {
            sinceTotalView.setText("0");
        }

        if (!TextUtils.isEmpty(result.data.carrier_total)) {
            carrierTotalView.setText(NumberUtils.formatDecimal(result.data.carrier_total, 2));
        } else {
            carrierTotalView.setText("0");
        }
        if (!TextUtils.isEmpty(result.data.carrier_orders)) {
            // The order counts replace the whole tab label, for example "承运运单（5笔）". An empty count
            // sets the label to just "0".
            carrierTab.setText("承运运单（" + result.data.carrier_orders + "笔）");
        } else {
            carrierTab.setText("0");
        }
        if (!TextUtils.isEmpty(result.data.since_orders)) {
            selfTab.setText("自运运单（" + result.data.since_orders + "笔）");
        } else {
            selfTab.setText("0");
        }
    }
}
