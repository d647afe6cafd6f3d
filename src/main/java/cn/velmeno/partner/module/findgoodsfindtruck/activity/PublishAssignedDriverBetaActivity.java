/*
 * Hosts two tabs for assigning a driver to a published order: the user's own fleet and recommended
 * drivers. Each tab is backed by a fragment that is created on its first show and afterwards only
 * hidden, never removed. The start and end province ids and the truck type come from the intent.
 * Each fragment gets them once as arguments, and again on later switches as a message once it has
 * registered a Handler through setTeamHandler or setRecommendHandler. The activity also requests
 * the fleet driver list once at start, and it finishes itself when a matching close event arrives
 * on the EventBus.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.PublishOrderObject;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.PublishMyTruckTeamFragment;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.PublishRecommendedDriverFragment;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class PublishAssignedDriverBetaActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleView;
    private Button backButton;
    private Button rightButton;
    TextView teamTab;
    TextView recommendTab;

    private PublishMyTruckTeamFragment teamFragment;
    private PublishRecommendedDriverFragment recommendFragment;
    private FragmentManager fragmentManager;
    /**
     * Copied from the intent in initView and reused unchanged for the fleet request, the fragment
     * arguments and each PublishOrderObject message.
     */
    private String startProvinceId;
    private String endProvinceId;
    private String carType;

    /**
     * Stays null until setTeamHandler is called; while it is null, showTab skips the update
     * message for that tab.
     */
    private Handler teamHandler;
    private Handler recommendHandler;
    AlertDialog dialog;
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_assigned_driver_beta);
        // Registered here and unregistered in onDestroy, so the bus stops delivering close events
        // to this activity and stops holding it once it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted EventClose; only a close event whose
     * which value is 1007 ends this screen, and null or other events are ignored.
     */
    public void onEventMainThread(EventClose event) {
        if (event != null && event.isClose() && event.getWhich() == 1007) {
            finish();
        }
    }

    @Override
    protected void initView() {
        teamTab = (TextView) findViewById(R.id.teamTab);
        recommendTab = (TextView) findViewById(R.id.recommendTab);

        fragmentManager = getFragmentManager();
        Intent intent = getIntent();
        // Without an intent the screen shows a toast and finishes, so nothing is loaded and no tab
        // is shown.
        if (intent != null) {
            startProvinceId = intent.getStringExtra("from_province_id");
            endProvinceId = intent.getStringExtra("to_province_id");
            carType = intent.getStringExtra("car_type");
            // The fleet request goes out before the first tab is shown; showTab(1) then builds the
            // team fragment from the same three values.
            loadFleetDrivers(startProvinceId, endProvinceId, carType);
            showTab(1);
        } else {
            ToastUtil.show(context, "参数异常，请稍后再试");
            finish();
        }
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.titleView);
        backButton = (Button) findViewById(R.id.backButton);
        rightButton = (Button) findViewById(R.id.rightButton);

        titleView.setText("指派司机");
        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new PublishAssignedDriverCloseListener(this));
    }

    @Override
    protected void loadData() {
        // Tab clicks are wired only here in loadData, so taps before it runs do nothing.
        teamTab.setOnClickListener(this);
        recommendTab.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.teamTab:
                // These colors are applied before showTab, which calls hideFragments and then sets
                // the chosen tab's text color again, so the color left on screen is the one
                // showTab applies.
                teamTab.setBackgroundResource(R.drawable.publish_assigned_tab_channai);
                teamTab.setTextColor(Color.parseColor("#FF8000"));
                showTab(1);
                break;
            case R.id.recommendTab:
                recommendTab.setBackgroundResource(R.drawable.publish_assigned_tab_ctchiado);
                recommendTab.setTextColor(Color.parseColor("#FF8000"));
                showTab(2);
                break;
            default:
                break;
        }
    }

    /**
     * 显示Tab页
     */
    void showTab(int index) {
        // One transaction hides every existing fragment, then shows or adds the chosen one, and is
        // committed at the end, so the switch is applied as a single change.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                teamTab.setTextColor(Color.parseColor("#333333"));
                teamTab.setBackgroundResource(R.drawable.publish_assigned_tab_channai);
                // A fragment is created and added only on its first show; later switches show the
                // instance kept in the field, so its state is kept.
                if (teamFragment != null) {
                    transaction.show(teamFragment);
                } else {
                    teamFragment = new PublishMyTruckTeamFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start_province_id", startProvinceId);
                    bundle.putString("end_province_id", endProvinceId);
                    bundle.putString("car_type", carType);
                    teamFragment.setArguments(bundle);
                    transaction.add(R.id.content, teamFragment).show(teamFragment);
                }
                // Message what 1 carries a fresh PublishOrderObject with the three route values
                // and is sent only when a handler has been registered.
                if (teamHandler != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = new PublishOrderObject(startProvinceId, endProvinceId, carType);
                    teamHandler.sendMessage(msg);
                }
                break;
            case 2:
                recommendTab.setTextColor(Color.parseColor("#333333"));
                recommendTab.setBackgroundResource(R.drawable.publish_assigned_tab_ctchiado);
                if (recommendFragment != null) {
                    transaction.show(recommendFragment);
                } else {
                    recommendFragment = new PublishRecommendedDriverFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("start_province_id", startProvinceId);
                    bundle.putString("end_province_id", endProvinceId);
                    bundle.putString("car_type", carType);
                    recommendFragment.setArguments(bundle);
                    transaction.add(R.id.content, recommendFragment).show(recommendFragment);
                }
                if (recommendHandler != null) {
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = new PublishOrderObject(startProvinceId, endProvinceId, carType);
                    recommendHandler.sendMessage(msg);
                }
                break;
            default:
                break;
        }
        // commitAllowingStateLoss does not throw if the activity state has already been saved, but
        // then this change can be lost when the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    @SuppressLint("NewApi")
    public void hideFragments(FragmentTransaction transaction) {
        // Only fragments already created are hidden; both tabs are then reset to the unselected
        // color and the left/right backgrounds before showTab styles the chosen one.
        if (teamFragment != null) {
            transaction.hide(teamFragment);
        }
        if (recommendFragment != null) {
            transaction.hide(recommendFragment);
        }
        teamTab.setTextColor(Color.parseColor("#666666"));
        recommendTab.setTextColor(Color.parseColor("#666666"));
        teamTab.setBackgroundResource(R.drawable.publish_assigned_tab_left);
        recommendTab.setBackgroundResource(R.drawable.publish_assigned_tab_right);
    }

    /**
     * 加载车队司机列表
     */
    private void loadFleetDrivers(String startProvince, String endProvince, String carType) {
        // Requests drivers with driver_type 1 for the given route and truck type; the three values
        // are null if the intent lacked those extras.
        Map<String, String> params = new HashMap<>();
        params.put("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("driver_type", "1");
        params.put("start_province", startProvince);
        params.put("end_province", endProvince);
        params.put("carType", carType);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/freightSource/fleet_drivers_list", params, new AssignedDriverCallback(this), "request_driver_details", context);
    }

    /**
     * Lets code outside this class hand in the Handler that showTab messages on each later switch
     * to the team tab; a new call replaces the earlier handler.
     */
    public void setTeamHandler(Handler teamHandler) {
        this.teamHandler = teamHandler;
    }

    public void setRecommendHandler(Handler recommendHandler) {
        this.recommendHandler = recommendHandler;
    }
}
