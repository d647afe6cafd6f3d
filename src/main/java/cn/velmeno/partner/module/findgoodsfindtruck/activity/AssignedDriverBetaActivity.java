/*
 * Lets the user assign a driver to an order through two fragments in one container: the truck team
 * on tab 1 and recommended drivers on tab 2. Order fields from the launching Intent reach each
 * fragment as arguments when it is first created. They are also sent as an OrderObject message
 * each time its tab is shown, through the Handlers set by setTeamHandler and setRecommendHandler.
 * EventBus close events with which 1002 finish the screen, and refresh events 3003 and 3006
 * re-show a tab. Registration in initBundle is paired with unregistering in onDestroy.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.OrderObject;
import cn.velmeno.partner.model.event.EventClose;
import cn.velmeno.partner.model.event.EventRefresh;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.MyTruckTeamFragment;
import cn.velmeno.partner.module.findgoodsfindtruck.fragment.RecommendedDriverFragment;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

public class AssignedDriverBetaActivity extends BaseActivity implements
		View.OnClickListener {

	TextView everyTab, smartTab;

	private FragmentManager fm;
	private MyTruckTeamFragment all;
	private RecommendedDriverFragment recommend;

	private String orderSn;
	private String orderId;
	AlertDialog dDialog;
	private int jumpTo;
	private int from;
	private TextView title;
	private Button left;
	private Button right;

	@Override
	public void onClick(View v) {
		// showTab calls hideAllTabs and then sets the chosen tab's text to #333333, which replaces
		// the orange set here.
		switch (v.getId()) {
		case R.id.tv_all_dispatch_driver:
			everyTab.setBackgroundResource(R.drawable.radio_left_two);
			everyTab.setTextColor(Color.parseColor("#FF8000"));
			showTab(1);

			break;
		case R.id.tv_smart_dispatch_driver:
			smartTab.setBackgroundResource(R.drawable.radio_right_two);
			smartTab.setTextColor(Color.parseColor("#FF8000"));
			showTab(2);
			break;
		default:
			break;
		}
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_dispatch_driver);
		EventBus.getDefault().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public void onEventMainThread(EventClose event) {
		// Ignores null events, events that are not closing, and any which value other than 1002.
		if (event != null) {
			if (event.isClose()) {
				if (event.getWhich() == 1002)
					finish();
			}
		}
	};

	@Override
	protected void initView() {
		everyTab = (TextView) findViewById(R.id.tv_all_dispatch_driver);
		smartTab = (TextView) findViewById(R.id.tv_smart_dispatch_driver);

		fm = getFragmentManager();
		orderSn = getIntent().getStringExtra("order_sn");
		orderId = getIntent().getStringExtra("order_id");
		// jump_to and from default to 0 when the Intent lacks them.
		jumpTo = getIntent().getIntExtra("jump_to", 0);
		from = getIntent().getIntExtra("from", 0);

		// orderSn is passed as requestDriverList's orderId parameter and is sent as order_sn, with
		// driver type "1".
		requestDriverList(orderSn, "1");

		showTab(1);
	}

	@Override
	protected void initListener() {
	}

	@Override
	protected void initData() {
		title = (TextView) findViewById(R.id.tv_title_head_layout);
		left = (Button) findViewById(R.id.btn_left_head_layout);
		right = (Button) findViewById(R.id.btn_right_head_layout);

		title.setText("指派司机");
		right.setVisibility(View.GONE);
		left.setOnClickListener(new AssignedDriverCloseListener(this));
	}

	@Override
	protected void loadData() {
		everyTab.setOnClickListener(this);
		smartTab.setOnClickListener(this);
	}

	void showTab(int tab) {

		// A single transaction hides both fragments and then shows or adds the chosen one, so only
		// that one is visible after commit.
		FragmentTransaction ft = fm.beginTransaction();

		hideAllTabs(ft);

		switch (tab) {
		case 1:
			everyTab.setTextColor(Color.parseColor("#333333"));
			everyTab.setBackgroundResource(R.drawable.radio_left_two);
			// Each fragment is created once, on its first showing, with the order extras as
			// arguments; later showings only unhide it.
			if (all != null) {
				ft.show(all);
			} else {
				all = new MyTruckTeamFragment();
				Bundle args = new Bundle();
				args.putString("order_sn", orderSn);
				args.putString("order_id", orderId);
				args.putInt("jump_to", jumpTo);
				args.putInt("from", from);
				all.setArguments(args);
				ft.add(R.id.fl_dispatch_driver, all).show(all);
			}
			// The handler stays null until setTeamHandler runs, so the first showing relies on the
			// arguments alone; later showings also send an OrderObject with what = 1.
			if (mHandler != null) {
				Message m = new Message();
				m.what = 1;
				m.obj = new OrderObject(orderSn, orderId, jumpTo, from);
				mHandler.sendMessage(m);
			}
			break;
		case 2:
			smartTab.setTextColor(Color.parseColor("#333333"));
			smartTab.setBackgroundResource(R.drawable.radio_right_two);
			if (recommend != null) {
				ft.show(recommend);
			} else {
				recommend = new RecommendedDriverFragment();
				Bundle args = new Bundle();
				args.putString("order_sn", orderSn);
				args.putString("order_id", orderId);
				args.putInt("jump_to", jumpTo);
				args.putInt("from", from);
				recommend.setArguments(args);
				ft.add(R.id.fl_dispatch_driver, recommend).show(recommend);
			}
			if (mHandler2 != null) {
				Message m = new Message();
				m.what = 1;
				m.obj = new OrderObject(orderSn, orderId, jumpTo, from);
				mHandler2.sendMessage(m);
			}
			break;
		default:
			break;
		}
		// commitAllowingStateLoss lets the switch run even after the activity state has been
		// saved, and that change may then be lost on restore.
		ft.commitAllowingStateLoss();
	}

	@SuppressLint("NewApi")
	public void hideAllTabs(FragmentTransaction ft1) {
		if (all != null) {
			ft1.hide(all);
		}
		if (recommend != null) {
			ft1.hide(recommend);
		}
		everyTab.setTextColor(Color.parseColor("#666666"));
		smartTab.setTextColor(Color.parseColor("#666666"));
		everyTab.setBackgroundResource(R.drawable.radio_left);
		smartTab.setBackgroundResource(R.drawable.radio_right);
	}

	// ============================================异步获取数据方法========================================
	/**
	 * 请求司机信息
	 * 
	 * @param orderId
	 *            订单编号
	 */
	private void requestDriverList(final String orderId,
			final String driverType) {
		// The request uses the tag request_driver_details, and DriverListCallback handles the
		// reply.
		final String act = "OrderDealDriverList";
		Map<String, String> bodyParams = new HashMap<String, String>();
		bodyParams.put("form_token", System.currentTimeMillis() + "");
		bodyParams.put("time", System.currentTimeMillis() + "");
		bodyParams.put("order_sn", orderId);
		bodyParams.put("driver_type", driverType);
		bodyParams.put("sign", PreferenceHelper.getInstance().getString(
				"sign", ""));
		bodyParams.put("token", PreferenceHelper.getInstance().getString(
				"token", ""));
		String api = "https://api.example/freightSource/" + act;
		NetworkManager.postForm(api, bodyParams, new DriverListCallback(this), "request_driver_details", context);
	}

	// =============================
	private Handler mHandler;
	/**
	 * Handlers for tabs 1 and 2. Each stays null until its setter runs, and showTab sends nothing
	 * while it is null.
	 */
	private Handler mHandler2;

	public void setTeamHandler(Handler handler) {
		this.mHandler = handler;
	}

	public void setRecommendHandler(Handler handler) {
		this.mHandler2 = handler;
	}

	/**
	 * 只处理子页面的刷新功能
	 * 
	 * @param event
	 */
	public void onEventMainThread(EventRefresh event) {
		if (event != null) {
			if (event.isRefresh()) {
				// 3003 re-shows the team tab, which sends its OrderObject again, and then requests
				// the driver list again.
				if (event.getWhich() == 3003) {
					showTab(1);
					requestDriverList(orderSn, "1");
				} else if (event.getWhich() == 3006) {
					// 3006 acts only once the recommend handler exists. It sends an OrderObject
					// here and showTab(2) sends another, so that fragment gets two messages, and
					// showTab's styling replaces the orange set here.
					if (mHandler2 != null) {
						Message m = new Message();
						m.what = 1;
						m.obj = new OrderObject(orderSn, orderId, jumpTo, from);
						mHandler2.sendMessage(m);
						smartTab.setBackgroundResource(R.drawable.radio_right_two);
						smartTab.setTextColor(Color.parseColor("#FF8000"));
						showTab(2);
					}
				}
			}
		}
	}
}
