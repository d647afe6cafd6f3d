/*
 * Shows one driver's profile with three tabbed sub-pages and lets the user favorite or unfavorite
 * that driver. The driver id comes from the launching intent. requestDriverDetails posts that id
 * with a DriverDetailsCallback bound to this activity, and showDriverDetails renders a reply's
 * data into the header and forwards it to the truck-info tab. Tab clicks slide the indicator with
 * moveIndicator and swap fragments with showTab, which hides every fragment through hideFragments
 * before showing one. Child fragments register Handlers through the setters so the activity can
 * push driver data to them as Message objects with what set to 1, and showFavoriteDialog asks for
 * confirmation before updateFavorite posts the change.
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
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.DriverDetails;
import cn.velmeno.partner.module.personalcenter.fragment.TruckInformationFragment;
import cn.velmeno.partner.module.personalcenter.fragment.UserAssessFragment;
import cn.velmeno.partner.module.personalcenter.fragment.UsuallyLinesFragment;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.ScreenUtil;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import com.nineoldandroids.animation.ObjectAnimator;
import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 司机详情 界面
 * @ClassName: DriverDetailsActivity
 *
 */
public class DriverDetailsActivity extends BaseActivity implements
		View.OnClickListener {
	/**
	 * Length in milliseconds of the indicator slide in moveIndicator.
	 */
	private final long animDuration = 300;
	/**
	 * 返回
	 */
	private Button backButton;
	/**
	 * 司机头像
	 */
	private ImageView portraitView;
	/**
	 * 司机姓名
	 */
	private TextView nameView;
	/**
	 * 是否认证
	 */
	private ImageView verifiedView;
	/**
	 * 联系电话
	 */
	private RelativeLayout phoneLayout;
	private TextView phoneView;
	/**
	 * 合作次数
	 */
	private TextView cooperationTimesView;
	/**
	 * 车辆信息
	 */
	private TextView truckInfoTab;
	/**
	 * Set through setTruckInfoHandler; while it is null, showTab and showDriverDetails skip
	 * sending driver data to the truck-info tab.
	 */
	private Handler truckInfoHandler;
	/**
	 * 常用路线
	 */
	private TextView linesTab;
	/**
	 * Set through setLinesHandler; while it is null, showTab skips sending driver data to the
	 * lines tab.
	 */
	private Handler linesHandler;
	/**
	 * 评价信息
	 */
	private TextView assessTab;
	private Handler assessHandler;
	/**
	 * 标识指示条
	 */
	private View indicatorView;
	/**
	 * 收藏司机
	 */
	private FButton favoriteButton;

	/**
	 * Obtained in initView just before the first showTab call, which needs it to begin a
	 * transaction.
	 */
	private FragmentManager fragmentManager;
	/**
	 * Each tab fragment is created lazily the first time showTab displays it and is reused
	 * afterwards, so null means that tab has never been shown.
	 */
	private TruckInformationFragment truckInfoFragment;
	private UsuallyLinesFragment linesFragment;
	private UserAssessFragment assessFragment;
	private String driverId;
	/**
	 * Measured in onResume; the indicator is one third of this width, and moveIndicator uses the
	 * same third to compute its offsets.
	 */
	private int screenWidth;
	/**
	 * Passed to showFavoriteDialog to choose between the favorite and unfavorite prompts;
	 * showDriverDetails sets it to true when the server reports is_favorite as "2".
	 */
	private boolean favorite = false;
	/**
	 * Supplies the phone number dialed on a header tap and the data pushed to the tab handlers and
	 * fragment arguments.
	 */
	DriverDetails.Data driverData;
	AlertDialog dialog;
	int from;
	/**
	 * 被选中的tab
	 */
	private int selectedTab;

	/**
	 * Tab clicks pass a zero-based position to moveIndicator but a one-based index to showTab.
	 * moveIndicator must run before selectedTab is updated, because it animates from the old
	 * selectedTab.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_btn:
			finish();
			break;
		case R.id.driver_info_layout:
			PhoneDialer.call(context, driverData.phone);
			break;
		case R.id.truck_info_tab:
			moveIndicator(0);
			selectedTab = 0;
			showTab(1);
			break;
		case R.id.lines_tab:
			moveIndicator(1);
			selectedTab = 1;
			showTab(2);
			break;
		case R.id.asses_tab:
			moveIndicator(2);
			selectedTab = 2;
			showTab(3);
			break;
		case R.id.favorite_button:
			showFavoriteDialog(favorite);
			break;
		}
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		// Only the layout is set here; the views are looked up in initView.
		super.setContentView(R.layout.activity_driver_details);
	}

	@Override
	protected void initView() {
		backButton = (Button) this.findViewById(R.id.back_btn);
		portraitView = (ImageView) this
				.findViewById(R.id.driver_portrair_imageview);
		nameView = (TextView) this.findViewById(R.id.driver_name_textview);
		verifiedView = (ImageView) this
				.findViewById(R.id.driver_verified_imageview);
		phoneLayout = (RelativeLayout) this
				.findViewById(R.id.driver_info_layout);
		phoneView = (TextView) this
				.findViewById(R.id.driver_phone_number_textview);
		cooperationTimesView = (TextView) this
				.findViewById(R.id.cooperated_times_textview);
		
		truckInfoTab = (TextView) this.findViewById(R.id.truck_info_tab);
		linesTab = (TextView) this.findViewById(R.id.lines_tab);
		assessTab = (TextView) this.findViewById(R.id.asses_tab);
		indicatorView = this.findViewById(R.id.view_tab_indicator);
		favoriteButton = (FButton) this.findViewById(R.id.favorite_button);
	
		backButton.setOnClickListener(this);
		phoneLayout.setOnClickListener(this);
		truckInfoTab.setOnClickListener(this);
		linesTab.setOnClickListener(this);
		assessTab.setOnClickListener(this);
		favoriteButton.setOnClickListener(this);
		fragmentManager=getFragmentManager();
		// Opens the truck-info tab by default, matching selectedTab's initial value of 0.
		showTab(1);
	}

	@Override
	protected void initListener() {
		driverId = getIntent().getStringExtra("driver_id");
		from = getIntent().getIntExtra("from", 0);
		// An empty or missing driver id closes the screen with a toast instead of sending a
		// request.
		if (TextUtils.isEmpty(driverId)) {
			ToastUtil.show(context, "司机信息异常");
			this.finish();
		} else {
			requestDriverDetails();
		}

	}

	@Override
	protected void initData() {

	}

	@Override
	protected void onResume() {
		super.onResume();
		//获取屏幕宽度
		screenWidth=ScreenUtil.getScreenWidth(this);
		// For example, a 1080-pixel-wide screen gives a 360-pixel indicator, one tab wide.
		int temp=screenWidth/3;
		RelativeLayout.LayoutParams lp=(RelativeLayout.LayoutParams) indicatorView.getLayoutParams();
		lp.width=temp;
		indicatorView.setLayoutParams(lp);
	}
	
	/**
	 * 使选项卡标识条滑动
	 * @param position 移动到的位置
	 */
	private void moveIndicator(int position){
		// Animates translationX from the current tab's offset to the target's; with 360-pixel
		// tabs, moving from tab 0 to tab 2 slides from 0 to 720.
		int temp=screenWidth/3;
		ObjectAnimator.ofFloat(indicatorView, "translationX",
				selectedTab*temp,position*temp).setDuration(animDuration).start();
	}
	
	/**
	 * 显示tab，同时隐藏其他tab
	 * @param tabIndex 要显示的tab序号(1-3)
	 */
	@SuppressWarnings("deprecation")
	private void showTab(int tabIndex){
		// All hide, show and add operations below go into this one transaction, so the switch is
		// applied in a single commit.
		FragmentTransaction fragmentTransaction=fragmentManager.beginTransaction();
		/**
		 * 一定要先隐藏其他tab
		 */
		hideFragments(fragmentTransaction);
		// Only the chosen tab is shown, and its label is darkened to #333333 after hideFragments
		// has greyed all three labels; an index outside 1 to 3 leaves every fragment hidden.
		switch (tabIndex) {
		case 1:
			if (truckInfoFragment!=null) {
				fragmentTransaction.show(truckInfoFragment);
			} else{
				// On the first visit the fragment is added into R.id.fragment_base; later visits
				// only show the existing instance.
				truckInfoFragment=new TruckInformationFragment();
				fragmentTransaction.add(R.id.fragment_base, truckInfoFragment)
				.show(truckInfoFragment);		
			}
			truckInfoTab.setTextColor(Color.parseColor("#333333"));
			// Re-sends the current driver data each time this tab opens, if a handler has been
			// registered.
			if (truckInfoHandler!=null) {
				Message msg=new Message();
				msg.what=1;
				msg.obj=driverData;
				truckInfoHandler.sendMessage(msg);
			}
			break;
		case 2:
			if (linesFragment!=null) {
				fragmentTransaction.show(linesFragment);
			} else{
				linesFragment=new UsuallyLinesFragment();
				// The lines fragment receives driver data as a serialized argument when it is
				// created, and later updates arrive through linesHandler.
				Bundle arguments=new Bundle();
				arguments.putSerializable("data", driverData);
				linesFragment.setArguments(arguments);
				fragmentTransaction.add(R.id.fragment_base, linesFragment)
				.show(linesFragment);		
			}
			linesTab.setTextColor(Color.parseColor("#333333"));
			if (linesHandler!=null) {
				Message msg=new Message();
				msg.what=1;
				msg.obj=driverData;
				linesHandler.sendMessage(msg);
			}
			break;
		case 3:
			if (assessFragment!=null) {
				fragmentTransaction.show(assessFragment);
			} else{
				assessFragment=new UserAssessFragment();
				Bundle arguments=new Bundle();
				// The assess fragment gets only the driver id, and no handler message is sent when
				// this tab opens.
				arguments.putSerializable("driver_id", driverData.driver_id);
				assessFragment.setArguments(arguments);
				fragmentTransaction.add(R.id.fragment_base, assessFragment)
				.show(assessFragment);		
			}
			assessTab.setTextColor(Color.parseColor("#333333"));
			break;

		default:
			break;
		}
		// commitAllowingStateLoss avoids the exception that a plain commit throws after the
		// activity state has been saved.
		fragmentTransaction.commitAllowingStateLoss();
	}
	
	/**
	 * 隐藏所有tab，并恢复选项卡文字颜色
	 */
	  @SuppressLint("NewApi")
	public void hideFragments(FragmentTransaction fragmentTransaction) {
	       // A null fragment has not been created yet, so there is nothing to hide.
	       if (truckInfoFragment != null) {
	            fragmentTransaction.hide(truckInfoFragment);      
	        }
	       if (linesFragment != null) {
	    	   fragmentTransaction.hide(linesFragment);      
	       }
	       if (assessFragment != null) {
	    	   fragmentTransaction.hide(assessFragment);      
	       }
		   // Resets all labels to the unselected grey; showTab then darkens the selected one.
		   assessTab.setTextColor(Color.parseColor("#666666"));
           truckInfoTab.setTextColor(Color.parseColor("#666666"));
           linesTab.setTextColor(Color.parseColor("#666666"));
	    }

	@Override
	protected void loadData() {

	}

	/**
	 * 请求司机信息
	 */
	private void requestDriverDetails() {
		Map<String, String> params = new HashMap<String, String>();
		// form_token and time are both taken from the current time in milliseconds; sign and token
		// come from preferences and default to empty strings.
		params.put("form_token", System.currentTimeMillis()+"");
		params.put("time", System.currentTimeMillis()+"");
		params.put("driver_id", driverId);
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));
		// The request tag lets onDestroy cancel this request if the screen closes first.
		NetworkManager.postForm("https://api.logistics.example/fleet/DriverDetail", params,
				new DriverDetailsCallback(this),"request_driver_details", context);
	}
	
	@Override
	protected void onDestroy() {
		// Cancelling by tag also covers favorite updates, because updateFavorite posts with the
		// same tag.
		super.onDestroy();
		//取消发送请求
		NetworkManager.cancel("request_driver_details");
	}

	/**
	 * 显示司机信息
	 * @param data 司机信息，为空时提示异常并关闭界面
	 */
	void showDriverDetails(DriverDetails.Data data) {
		// A null payload is treated as a failed lookup: the user sees a toast and the screen
		// closes.
		if (data==null) {
			ToastUtil.show(context, "司机信息异常");
			finish();
			return;
		}
		nameView.setText(data.name);			
		if ("1".equals(data.is_checked)) {
			verifiedView.setVisibility(View.GONE);
		} else {
			verifiedView.setVisibility(View.VISIBLE);
		}
		phoneView.setText(data.phone);
		// A null or empty count is shown as "0次"; any other value gets the suffix, so "5" displays
		// as "5次".
		if ("".equals(data.cooperation_times)||data.cooperation_times==null) {
			cooperationTimesView.setText("0次");
		} else {
			cooperationTimesView
			.setText(data.cooperation_times+ "次");
		}
		// The portrait is a path appended to the API host, loaded with a placeholder and
		// center-cropped to 100 by 100; nothing is loaded when the path is empty.
		if (!TextUtils.isEmpty(data.portrait)) {
			Picasso.with(context).load("http://api.logistics.example"+data.portrait)
			.placeholder(R.drawable.no_photo)
			.resize(100, 100)
			.centerCrop()
			.into(portraitView);
		} 
		// is_favorite "2" means the driver is already favorited, so the button turns orange and
		// offers unfavoriting; any other value shows the blue favorite button.
		if ("2".equals(data.is_favorite)) { 
			favorite=true;
			//已经收藏
			favoriteButton.setButtonColor(Color.parseColor("#FF8000"));
			favoriteButton.setText("取消收藏");
		} else {
			favoriteButton.setButtonColor(Color.parseColor("#4e74d2"));
			favoriteButton.setText("收藏");
		}	
		// Pushes the new data to the truck-info tab, the tab that opens by default.
		if (truckInfoHandler!=null) {
			Message msg=new Message();
			msg.what=1;
			msg.obj=data;
			truckInfoHandler.sendMessage(msg);
		}
	}
	
	/**
	 * 显示确认收藏或取消收藏的dialog
	 * @param favorite 是否已收藏
	 */
	private void showFavoriteDialog(final boolean favorite) {
		// The negative button carries the confirm label and triggers the change, while the
		// positive button cancels; both variants pass the current favorite flag to their confirm
		// listener.
		if (!favorite) {
			new AlertBuilder(this)
			.setTitle("提示")
			.setMessage("您确认收藏该司机吗？")
			.setStyle(3)
			.setPositiveButton("取消", new DismissDialogListener2(this))
			.setNegativeButton("确认",
	                new FavoriteConfirmListener(this, favorite)).show2();
		} else {
			new AlertBuilder(this)
			.setTitle("提示")
			.setMessage("您确认取消收藏该司机吗？")
			.setStyle(3)
			.setPositiveButton("取消", new CancelDialogListener(this))
			.setNegativeButton("确认",
	                new UnfavoriteConfirmListener(this, favorite)).show2();
		}	
	}
	
	/**
	 * 收藏或取消收藏司机
	 */
	void updateFavorite(final boolean favorite) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("form_token", System.currentTimeMillis()+"");
		params.put("time", System.currentTimeMillis()+"");
		// collection is "2" when favorite is true and "1" otherwise.
		if (favorite) {
			params.put("collection", "2");
		} else {
			params.put("collection", "1");
		}
		params.put("driver_id", driverId);
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));
		NetworkManager.postForm("https://api.logistics.example/freightSource/operationFleet", params,
				new FavoriteCallback(this, favorite),
				"request_driver_details", context);
	}
	
	/**
	 * Registration points for the child fragments; the truck-info and lines handlers stored here
	 * receive driver-data messages from showTab and showDriverDetails.
	 */
	public void setTruckInfoHandler(Handler truckInfoHandler) {
		this.truckInfoHandler=truckInfoHandler;
	}
	
	public void setAssessHandler(Handler assessHandler) {
		this.assessHandler=assessHandler;
	}
	
	public void setLinesHandler(Handler linesHandler) {
		this.linesHandler=linesHandler;
	}
	
}
