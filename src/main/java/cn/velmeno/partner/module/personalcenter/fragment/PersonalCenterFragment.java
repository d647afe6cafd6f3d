/*
 * Shows the personal center screen: it inflates the layout, binds click handlers that open other
 * activities or dial a contact number, and requests account details when the view is created and
 * again whenever the fragment becomes visible. Tapping the avatar shows a lazily built popup whose
 * three listeners are separate classes holding this fragment. Image results arrive in
 * onActivityResult: request codes 0 and 1433 take the first returned Uri, and code 1 takes the
 * file at cacheDirPath + photoFileName. All three forward the path to ClipHeadPortraitActivity
 * with code 2, and the "path" that comes back is uploaded by uploadPortrait.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseFragment;
import cn.velmeno.partner.module.personalcenter.activity.MyAchievementActivity;
import cn.velmeno.partner.module.personalcenter.activity.MyAddressesActivity;
import cn.velmeno.partner.module.personalcenter.activity.MyAssessesActivity;
import cn.velmeno.partner.module.personalcenter.activity.MyInformationActivity;
import cn.velmeno.partner.module.personalcenter.activity.SuggestionFeedbackActivity;
import cn.velmeno.partner.module.personalcenter.activity.SystemSettingsActivity;
import cn.velmeno.partner.module.personalcenter.mytruckteam.MyTruckTeamActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.PhoneDialer;
import cn.velmeno.partner.ui.clip.ClipHeadPortraitActivity;
import cn.velmeno.partner.util2.ActivityLauncher;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.http.callback.RequestParam;
import cn.velmeno.partner.util.log.ELogger;


import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalCenterFragment extends BaseFragment implements View.OnClickListener {

	ImageView avatarView;
	TextView userNameView;
	RatingBar ratingBar;
	TextView scoreView;
	private LinearLayout assessLayout;
	private LinearLayout addressLayout, truckTeamLayout;
	private LinearLayout achievementLayout;
	private RelativeLayout informationLayout, settingsLayout, feedbackLayout, logoutLayout;

	/**
	 * Name of the expected photo file inside cacheDirPath, e.g. "1700000000000.png", from the
	 * epoch milliseconds at createView; case 1 of onActivityResult relies on it being unchanged
	 * since the photo was written.
	 */
	String photoFileName;
	String cacheDirPath;
	LoadingLayout loadingLayout;

	/**
	 * Saved in createView and used later by showPopupWindow, so the popup can only be built after
	 * the view exists.
	 */
	private LayoutInflater inflater;

	AlertDialog accountDialog;

	/**
	 * Built once on the first avatar tap and reused afterwards, so bindPopupViews runs only once
	 * per fragment instance.
	 */
	PopupWindow popupWindow;
	private TextView takePhotoView, choosePhotoView;
	private LinearLayout cancelPhotoView;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Each lifecycle callback overwrites the tag on the shared default ELogger instance, so
		// the tag names whichever callback ran last.
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onAttach");
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onCreate");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onActivityCreated");
	}

	@Override
	public void onStart() {
		super.onStart();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onStart");
	}

	@Override
	public void onResume() {
		super.onResume();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onResume");
	}

	@Override
	public void onPause() {
		super.onPause();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onPause");
	}

	@Override
	public void onStop() {
		super.onStop();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onStop");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onDestroyView");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onDestroy");
	}

	/**
	 * Only delegates; view setup happens in createView.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		ELogger.getDefaultInstance().setTag("PersonalCenterFragment____onDetach");
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the returned view is attached to the container by the
		// caller, not here.
		View view = inflater.inflate(R.layout.layout_personal_center, container, false);
		this.inflater = inflater;

		initViews(view);
		// mkdirs also creates the ClipHeadPhoto parent, so the cache folder exists under external
		// storage before any photo is written there.
		File cacheDir = new File(Environment.getExternalStorageDirectory(), "ClipHeadPhoto/cache");
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		// Same folder as cacheDir above, kept as a string with a trailing slash so case 1 can
		// append photoFileName directly.
		cacheDirPath = Environment.getExternalStorageDirectory() + "/ClipHeadPhoto/cache/";
		// A fresh name each time the view is created, so an earlier photo in the cache folder is
		// not reused.
		photoFileName = System.currentTimeMillis() + ".png";

		// 请求网络:账户信息
		requestAccountDetail();

		return view;
	}

	/**
	 * Left empty; the views are bound by initViews, which createView calls itself.
	 */
	@Override
	protected void initView(View parentView) {

	}

	private void showPopupWindow(View anchor) {
		if (popupWindow == null) {
			View contentView = inflater.inflate(R.layout.layout_popup_window, null);
			// Full-screen and focusable, so the popup covers the page and takes key and touch
			// focus while shown.
			popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

			// 初始化界面组件
			bindPopupViews(contentView);
		}

		popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// A non-null background together with outside-touchable lets a touch outside the content
		// dismiss the popup; these settings are reapplied on every show.
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// Centered in the window that holds the anchor, with zero offsets.
		popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	/**
	 * Each listener receives this fragment so it can act on its state; the three ids must exist in
	 * layout_popup_window or the setOnClickListener calls fail.
	 */
	public void bindPopupViews(View parentView) {
		takePhotoView = (TextView) parentView.findViewById(R.id.tv_take_photo);
		choosePhotoView = (TextView) parentView.findViewById(R.id.tv_choose_photo);
		cancelPhotoView = (LinearLayout) parentView.findViewById(R.id.ll_cancel_choice);

		takePhotoView.setOnClickListener(new PersonalCenterCameraClickListener(this));
		choosePhotoView.setOnClickListener(new PersonalCenterGalleryClickListener(this));
		cancelPhotoView.setOnClickListener(new PersonalCenterDismissClickListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 0:
				// With no data or no extras, case 0 does nothing and falls through to
				// super.onActivityResult.
				if (data != null && data.getExtras() != null) {
					ArrayList<Uri> dataSource = data.getParcelableArrayListExtra("result");
					if (dataSource != null && !dataSource.isEmpty()) {
						Intent avatarIntent = new Intent(context, ClipHeadPortraitActivity.class);
						avatarIntent.putExtra("path", dataSource.get(0).getPath());
						startActivityForResult(avatarIntent, 2);
					} else {
						// Returning here skips super.onActivityResult for an empty result list.
						return;
					}
				}
				break;
			case 1:
				// Only a RESULT_OK outcome continues; the returned intent is not read, because the
				// image is expected at the precomputed cache path.
				if (resultCode != Activity.RESULT_OK) {
					break;
				}
				photoPath = cacheDirPath + photoFileName;
				Intent avatarIntent = new Intent(context, ClipHeadPortraitActivity.class);
				avatarIntent.putExtra("path", photoPath);
				startActivityForResult(avatarIntent, 2);
				break;
			case 2:
				// The clip screen's returned "path" is uploaded regardless of resultCode; a null
				// intent returns early without calling super.
				if (data != null) {
					String path = data.getStringExtra("path");
					uploadPortrait(path);
				} else {
					return;
				}
				break;
			// Like case 0: only the first Uri of the returned "result" list is used.
			case multiImageRequestCode:
				List<Uri> imageList = data == null ? null : data.<Uri>getParcelableArrayListExtra("result");
				if (imageList != null && !imageList.isEmpty()) {
					Intent clipIntent = new Intent(context, ClipHeadPortraitActivity.class);
					clipIntent.putExtra("path", imageList.get(0).getPath());
					startActivityForResult(clipIntent, 2);
				} else {
					return;
				}
				break;
			default:
				break;
		}
		// Reached only by cases that break, not by the early returns above.
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Returns null when the file cannot be opened; BitmapFactory.decodeStream also yields null for
	 * data it cannot decode.
	 */
	public static Bitmap loadBitmapFromFile(String photoPath) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeStream(new FileInputStream(photoPath));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	public void onClick(View v) {
		// Ids without a case are ignored.
		switch (v.getId()) {
			case R.id.iv_avatar:
				showPopupWindow(avatarView);
				break;
			case R.id.ll_my_assess:
				ActivityLauncher.startActivity(context, MyAssessesActivity.class);
				break;
			case R.id.ll_my_address_book:
				ActivityLauncher.startActivity(context, MyAddressesActivity.class);
				break;
			case R.id.ll_my_truck_team:
				ActivityLauncher.startActivity(context, MyTruckTeamActivity.class);
				break;
			case R.id.ll_my_achievement:
				ActivityLauncher.startActivity(context, MyAchievementActivity.class);
				break;
			case R.id.rl_my_information:
				ActivityLauncher.startActivity(context, MyInformationActivity.class);
				break;
			case R.id.rl_system_settings:
				ActivityLauncher.startActivity(context, SystemSettingsActivity.class);
				break;
			case R.id.rl_suggestion_feedback:
				ActivityLauncher.startActivity(context, SuggestionFeedbackActivity.class);
				break;
			case R.id.rl_logout:
				// The rl_logout row dials the number in R.string.contact_number through
				// PhoneDialer rather than starting an activity.
				String number = getResources().getString(R.string.contact_number);
				PhoneDialer.dial(context, number);
				break;
		}
	}

	/**
	 * Every field used by onClick is bound here, and all nine clickable views route to onClick;
	 * each id must be present in layout_personal_center.
	 */
	protected void initViews(View parentView) {
		avatarView = (ImageView) parentView.findViewById(R.id.iv_avatar);
		userNameView = (TextView) parentView.findViewById(R.id.tv_user_name);
		ratingBar = (RatingBar) parentView.findViewById(R.id.rb_score);
		scoreView = (TextView) parentView.findViewById(R.id.tv_score);
		assessLayout = (LinearLayout) parentView.findViewById(R.id.ll_my_assess);
		addressLayout = (LinearLayout) parentView.findViewById(R.id.ll_my_address_book);
		truckTeamLayout = (LinearLayout) parentView.findViewById(R.id.ll_my_truck_team);
		achievementLayout = (LinearLayout) parentView.findViewById(R.id.ll_my_achievement);
		informationLayout = (RelativeLayout) parentView.findViewById(R.id.rl_my_information);
		settingsLayout = (RelativeLayout) parentView.findViewById(R.id.rl_system_settings);
		feedbackLayout = (RelativeLayout) parentView.findViewById(R.id.rl_suggestion_feedback);
		logoutLayout = (RelativeLayout) parentView.findViewById(R.id.rl_logout);
		loadingLayout = (LoadingLayout) parentView.findViewById(R.id.loading_layout);

		avatarView.setOnClickListener(this);
		assessLayout.setOnClickListener(this);
		addressLayout.setOnClickListener(this);
		truckTeamLayout.setOnClickListener(this);
		achievementLayout.setOnClickListener(this);
		informationLayout.setOnClickListener(this);
		settingsLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		logoutLayout.setOnClickListener(this);
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Refreshes the account data each time the fragment is shown again through show/hide, for
		// example when switching tabs.
		if (!hidden) {
			requestAccountDetail();
		}
	}

	private void requestAccountDetail() {
		String url = "https://api.example/user/accountDetail";
		Map<String, String> param = new HashMap<>();
		// form_token and time come from separate currentTimeMillis calls and can differ by a
		// millisecond; sign and token fall back to "" when not stored.
		param.put("form_token", System.currentTimeMillis() + "");
		param.put("time", System.currentTimeMillis() + "");
		param.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		param.put("token", PreferenceHelper.getInstance().getString("token", ""));

		// The callback holds this fragment; "personal_center_request" is the tag passed with this
		// request to NetworkManager.
		NetworkManager.postForm(url, param, new PersonalCenterAccountCallback(this), "personal_center_request", context);
	}

	private void uploadPortrait(String path) {
		String url = "https://api.example/user/uploadPortrait";
		RequestParam[] params = new RequestParam[4];
		params[0] = new RequestParam("form_token", System.currentTimeMillis() + "");
		params[1] = new RequestParam("time", System.currentTimeMillis() + "");
		params[2] = new RequestParam("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params[3] = new RequestParam("token", PreferenceHelper.getInstance().getString("token", ""));
		// Sends the file as multipart field "image" along with the same four auth fields as
		// requestAccountDetail; the callback also gets the local path.
		NetworkManager.getMultipart().upload(url, "image", new File(path), params, new PersonalCenterUploadCallback
				(this, path), "post_portrait", context);
	}

	/**
	 * Assigned only in case 1 of onActivityResult.
	 */
	private String photoPath;

	/**
	 * A final field with a constant initializer is a compile-time constant, which is what lets it
	 * serve as a case label in onActivityResult.
	 */
	private final int multiImageRequestCode = 1433;
}
