/*
 * Collects a region, street address, contact and phone for an address, and lists the user's saved
 * addresses with paging. Saving runs validateAndGeocode, then an AMap geocode query, then
 * onGeocodeSearched, then createAddress or updateAddress. Each of the last two is a form POST of
 * the region codes, trimmed fields and coordinates. The list shares page and noMoreData between
 * loadAddressList, loadMoreAddresses and resetPaging. geocodeSearch is only created in
 * initListener, so validateAndGeocode depends on that hook having run.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyAddresses.Data.Data2;
import cn.velmeno.partner.module.cityselector.CitySelectorActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.pulltorefresh.PullToRefreshListView;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PhoneValidator;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Address form plus the list of saved addresses. Codes picked in the city selector are kept in
 * provinceCode, cityCode and districtCode. The onGeocodeSearched callback below creates a new address when
 * address_id is empty and updates it otherwise.
 */
public class AddOrSelectAddressActivity extends BaseActivity implements
		View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {

	// 列表为空时显示的View
	private View emptyView;
	// 地址加载的LayoutInflater
	private LayoutInflater inflater;

	// 顶部返回按钮
	private Button back;
	// 空白页面图标
	ImageView emptyImg;
	// 空白页面提示文字
	TextView emptyTxt;
	// 地址列表
	PullToRefreshListView listView;
	// 适配器
	QuickAdapter<Data2> adapter;
	// 加载中的界面
	LoadingLayout emptyLoading;

	// 列表数据
	List<Data2> addresses;

	/**
	 * This page number is sent with both list requests. resetPaging sets it back to 1, and nothing
	 * in this class advances it.
	 */
	int page = 1;
	/**
	 * When true, loadMoreAddresses returns without sending a request; resetPaging clears it.
	 */
	boolean noMoreData;
	AlertDialog dialog;

	// 用于展示省市区的TextView
	TextView tv_city;
	// 详细地址输入框
	EditText et_add_address;
	// 联系人输入框
	EditText et_add_contact;
	// 联系人电话输入框
	EditText et_add_contact_phone;

	private TextView title;
	private Button left;
	private Button right;
	/**
	 * Holds the comma-joined code string returned by the city selector, which onActivityResult
	 * splits into the three region codes.
	 */
	private String geoCode;

	@Override
	public void onClick(View v) {
		// Only the region TextView is routed here, registered in loadData; the other buttons use
		// their own listener classes.
		switch (v.getId()) {
		// 选择城市
		case R.id.tv_city_addAddress:// 第一个展示城市的TextView
			Intent iCitySwitch = new Intent(this, CitySelectorActivity.class);
			startActivityForResult(iCitySwitch, CITY_FOR_SWITCH);
			break;
		default:
			break;
		}
		
	}

	// 切换城市的intent标志
	private static final int CITY_FOR_SWITCH = 100;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null Intent is treated as no city chosen; resultCode is never checked.
		if(data == null) {
			ToastUtil.show(context, "未选择任何城市！");
		} else { // 选择的城市不为空
			selectedAddress = (String) data.getSerializableExtra("INTENT_SELECTED_ADDRESS");
			province_city_area = (String) data.getSerializableExtra("INTENT_SELECTED_CITY");
			geoCode = (String) data.getSerializableExtra("INTENT_SELECTED_ADDRESS_ID");
			// geoCode must split into exactly three parts. For example, "11,1101,110101" gives
			// province "11", city "1101" and district "110101". Any other count shows an error and
			// leaves the earlier codes in place.
			String[] code_split = geoCode.split(",");
			if(code_split.length != 3) {
				ToastUtil.show(context, "城市选择失败");
			} else {
				provinceCode = code_split[0];
				cityCode = code_split[1];
				districtCode = code_split[2];
				// The codes are stored before requestCode is checked, so any three-part result
				// updates them; only CITY_FOR_SWITCH updates the displayed text.
				switch (requestCode) {
				case CITY_FOR_SWITCH: // 切换城市
					tv_city.setText(selectedAddress);
					tv_city.setTextColor(Color.parseColor("#333333"));
					break;
				default:
					break;
				}
			}
		}
	}
	
	// 选择的城市
	String province_city_area;

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_find_goods_add_address);
	}

	@Override
	protected void initView() {
		tv_city = (TextView) findViewById(R.id.tv_city_addAddress);
		et_add_address = (EditText) findViewById(R.id.et_add_address_addAddress);
		et_add_contact = (EditText) findViewById(R.id.et_add_contact_addAddress);
		et_add_contact_phone = (EditText) findViewById(R.id.et_add_contact_phone_addAddress);
		// 加载中的界面
		emptyLoading = (LoadingLayout) findViewById(R.id.empty_loading_addAddress);
		// 地址列表
		listView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list_pullRefresh);
		emptyImg = (ImageView) findViewById(R.id.img_empty);
		emptyTxt = (TextView) findViewById(R.id.txt_empty);
		back = (Button) findViewById(R.id.btn_back);
		// 返回按钮点击事件
		back.setOnClickListener(new AddressRetryClickListener(this));
		// 加载界面点击事件
		emptyLoading.setOnClickListener(new AddressSearchClickListener(this));
		// 初始化适配器
		initAdapter();
		// The loading view is shown before loadAddressList, so the first request starts with it
		// visible.
		emptyLoading.showLoading();
		listView.setOnRefreshListener(new AddressListRefreshListener(this));
		listView.setOnLastItemVisibleListener(new AddressLoadMoreListener(this));
		loadAddressList();

		// 列表为空时显示的页面
		inflater = getLayoutInflater();
		emptyView = inflater.inflate(R.layout.layout_goods_list_empty, null);
		Button refresh = (Button) emptyView
				.findViewById(R.id.btn_empty_layout_goodsList);
		refresh.setText("点击刷新");
		// The whole empty view and its refresh button get separate listeners.
		emptyView.setOnClickListener(new AddressRefreshClickListener(this));
		refresh.setOnClickListener(new AddressResetClickListener(this));
		((TextView) emptyView
				.findViewById(R.id.txt_empty_layout_goodsList)).setText("暂无地址记录！");
		listView.setEmptyView(emptyView);

	}

	@Override
	protected void initListener() {
		// 初始化地理编码搜索
		geocodeSearch = new GeocodeSearch(this);
		// 设置回调监听
		geocodeSearch.setOnGeocodeSearchListener(this);

	}

	@Override
	protected void initData() {
		title = (TextView) findViewById(R.id.tv_title_head_layout);
		left = (Button) findViewById(R.id.btn_left_head_layout);
		right = (Button) findViewById(R.id.btn_right_head_layout);
		title.setText("添加地址");
		right.setText("完成");
		// 设置监听器
		// 顶部的取消
		left.setOnClickListener(new AddressCancelClickListener(this));
		// 完成
		right.setOnClickListener(new AddressConfirmClickListener(this));
	}

	@Override
	protected void loadData() {
		tv_city.setOnClickListener(this);
	}

	/** 初始化适配器 */
	private void initAdapter() {
		// Paging is reset and the list reset before a new adapter is bound, so a rebuilt list
		// starts again from page 1.
		resetPaging();
		listView.reset();
		// Each call hands the adapter a new, empty map.
		HashMap<Integer, Boolean> tempMap = new HashMap<Integer, Boolean>();
		adapter = new AddressAdapter(this, context, R.layout.item_address,
				addresses, tempMap);
		// 绑定适配器
		listView.setAdapter(adapter);
	}

	// ========================异步处理获取数据的方法============================

	/** 加载个人地址 */
	final void loadAddressList() {
		// Puts the list into its loading state. The reply goes to AddressListCallback under the
		// tag pull_down_load_my_address_list, which onDestroy cancels.
		listView.startLoading();
		final String act = "getAddressList";
		// 请求信息
		Map<String, String> bodyParams = new HashMap<String, String>();
		bodyParams.put("page", page + "");
		bodyParams.put("page_size", "20");
		// form_token and time both come from the millisecond clock, but they are read separately
		// and can differ by one millisecond.
		bodyParams.put("form_token", System.currentTimeMillis() + "");
		bodyParams.put("time", System.currentTimeMillis() + "");
		// sign and token are read from preferences and fall back to empty strings when absent.
		bodyParams.put("sign", PreferenceHelper.getInstance().getString(
				"sign", ""));
		bodyParams.put("token", PreferenceHelper.getInstance().getString(
				"token", ""));
		String api = "https://api.example/address/" + act;
		// 提交数据，获取数据
		NetworkManager.postForm(api, bodyParams, new AddressListCallback(this), "pull_down_load_my_address_list", context);
	}

	/** 加载更多地址 */
	final void loadMoreAddresses() {
		// Checking the flag before touching the list means a repeated last-item event starts no
		// further request once data has run out.
		if (noMoreData) {
			return;
		}
		listView.startLoading();
		final String act = "getAddressList";
		// 请求信息
		Map<String, String> bodyParams = new HashMap<String, String>();
		bodyParams.put("page", page + "");
		bodyParams.put("page_size", "20");
		bodyParams.put("form_token", System.currentTimeMillis() + "");
		bodyParams.put("time", System.currentTimeMillis() + "");
		bodyParams.put("sign", PreferenceHelper.getInstance().getString(
				"sign", ""));
		bodyParams.put("token", PreferenceHelper.getInstance().getString(
				"token", ""));
		String api = "https://api.example/address/" + act;
		// 提交数据，获取数据
		NetworkManager.postForm(api, bodyParams, new AddressListCallback2(this), "pull_up_load_my_address_more", context);
	}

	/** 恢复初始分页相关变量 */
	final void resetPaging() {
		noMoreData = false;
		page = 1;
	}

	/** 点击任意其他区域，收起键盘 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean flag = false;
		// Only ACTION_DOWN can hide the keyboard, and the event is still dispatched normally
		// afterwards, so a tap outside the focused field both closes the keyboard and reaches its
		// target.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (InputUtils.isTouchOutside(v, ev)) {
				InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				if (null != manager) {
					manager.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			flag = super.dispatchTouchEvent(ev);
		} else {
			// Other actions go to the window first and fall back to onTouchEvent when no view
			// consumed them, which is what Activity.dispatchTouchEvent does for non-down events.
			if (getWindow().superDispatchTouchEvent(ev)) {
				flag = true;
			} else {
				flag = onTouchEvent(ev);
			}
		}
		return flag;
	}

	// =======================================================================foot

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels pending requests by the tags used in loadAddressList, loadMoreAddresses and
		// createAddress.
		NetworkManager.cancel("pull_down_load_my_address_list");
		NetworkManager.cancel("pull_up_load_my_address_more");
		NetworkManager.cancel("add_new_address");
	}

	// 定义地理编码搜索
	private GeocodeSearch geocodeSearch;

	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// 0 is success. 27 and 32 map to network and key messages, and any other code is shown
		// with its number.
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				// Only the first geocode match is used.
				GeocodeAddress address = (GeocodeAddress) result.getGeocodeAddressList()
						.get(0);

				ELogger.getDefaultInstance().log(
						"经纬度值:" + address.getLatLonPoint()
								+ "\n位置描述:" + address.getFormatAddress());
				if (address.getLatLonPoint() != null) {
					// Only the first two comma-separated parts are used, passed as lat and then
					// lng.
					if (address.getLatLonPoint().toString().contains(",")) {
						// For example, a point printed as "39.90,116.40" splits into geoStrings
						// {"39.90", "116.40"}.
						String[] geoStrings = address.getLatLonPoint()
								.toString().split(",");
						
						
						// A null or empty address_id means a new address; otherwise that same id
						// is passed to updateAddress.
						if (TextUtils.isEmpty(this.address_id)) {
							createAddress(geoStrings[0], geoStrings[1]);
						} else {
							updateAddress(geoStrings[0], geoStrings[1],
									this.address_id);
						}
					} else {
						// 经纬度格式有问题，赋默认值
						if (TextUtils.isEmpty(this.address_id)) {
							// Without a comma the save still goes ahead, with both coordinates set
							// to the fixed string 0.00000000.
							createAddress("0.00000000", "0.00000000");
						} else {
							updateAddress("0.00000000", "0.00000000",
									this.address_id);
						}
					}
				} else {
					// A null point is saved the same way, with zero coordinates, instead of
					// stopping.
					if (TextUtils.isEmpty(this.address_id)) {
						createAddress("0.00000000", "0.00000000");
					} else {
						updateAddress("0.00000000", "0.00000000",
								this.address_id);
					}
				}
			} else {
				// A successful query with no matches shows a toast and saves nothing.
				ToastUtil.show(context, "未获取到坐标");
			}
		} else if (rCode == 27) {
			ToastUtil.show(context, "网络错误");
		} else if (rCode == 32) {
			ToastUtil.show(context, "错误key");
		} else {
			ToastUtil.show(context, "其他错误" + rCode);
		}
	}

	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
		// nothing to do here
	}

	// 创建和编辑地址的参数
	String districtCode;
	String cityCode;
	String provinceCode;
	String selectedAddress;
	// 是否为编辑地址
	String address_id;

	/**
	 * Checks run in form order and stop at the first failure. The geoCode parameter hides the
	 * field of the same name and is passed as the query's city argument.
	 */
	public void validateAndGeocode(String add_address_pca, String geoCode) {
		// All three region codes are non-empty only after onActivityResult has accepted a
		// three-part result.
		if (TextUtils.isEmpty(this.provinceCode)) {
			ToastUtil.show(context, "请选择地址");
			return;
		}
		if (TextUtils.isEmpty(this.cityCode)) {
			ToastUtil.show(context, "请选择地址");
			return;
		}
		if (TextUtils.isEmpty(this.districtCode)) {
			ToastUtil.show(context, "请选择地址");
			return;
		}
		// Input is trimmed, so a field holding only whitespace counts as empty.
		String add_address_number = et_add_address.getText().toString().trim();
		String add_contact = et_add_contact.getText().toString().trim();
		String add_contact_phone = et_add_contact_phone.getText().toString()
				.trim();

		if (TextUtils.isEmpty(add_address_number)) {
			et_add_address.requestFocus();
			ToastUtil.show(context, "请输入详细地址");
			InputUtils.showKeyboard(et_add_address);
			return;
		}
		if (TextUtils.isEmpty(add_contact)) {
			et_add_contact.requestFocus();
			ToastUtil.show(context, "请输入联系人");
			InputUtils.showKeyboard(et_add_contact);
			return;
		}
		if (TextUtils.isEmpty(add_contact_phone)) {
			et_add_contact_phone.requestFocus();
			ToastUtil.show(context, "请输入联系人电话");
			InputUtils.showKeyboard(et_add_contact_phone);
			return;
		}

		// PhoneValidator is applied only after the phone field is known to be non-empty.
		if (!PhoneValidator.isValid(add_contact_phone)) {
			et_add_contact_phone.requestFocus();
			ToastUtil.show(context, "请输入正确的联系人电话");
			InputUtils.showKeyboard(et_add_contact_phone);
			return;
		}

		// Nothing is saved here. Saving happens in the onGeocodeSearched callback once the query returns.
		GeocodeQuery query = new GeocodeQuery(add_address_pca, geoCode);
		// createAddress and updateAddress read the fields again when the callback fires, so any
		// edits made while the query is pending are what gets saved.
		geocodeSearch.getFromLocationNameAsyn(query);
		
	}

	/** 更新地址 */
	private void updateAddress(final String lat, final String lng,
			String address_id) {
		// Builds the same body as createAddress plus address_id. The request has no cancel tag,
		// and EditAddressCallback receives the submitted values and id.
		final String act = "updateAddress";
		String add_address_number = et_add_address.getText().toString().trim();
		String add_contact = et_add_contact.getText().toString().trim();
		String add_contact_phone = et_add_contact_phone.getText().toString()
				.trim();
		// 请求信息
		Map<String, String> bodyParams = new HashMap<String, String>();
		// province, city and district carry the codes from onActivityResult, not display names.
		bodyParams.put("address_id", address_id);
		bodyParams.put("province", this.provinceCode);
		bodyParams.put("city", cityCode);
		bodyParams.put("district", districtCode);
		bodyParams.put("address", add_address_number);
		bodyParams.put("tel", add_contact_phone);
		bodyParams.put("name", add_contact);
		bodyParams.put("lat", lat);
		bodyParams.put("lng", lng);
		bodyParams.put("form_token", System.currentTimeMillis() + "");
		bodyParams.put("time", System.currentTimeMillis() + "");
		bodyParams.put("sign", PreferenceHelper.getInstance().getString(
				"sign", ""));
		bodyParams.put("token", PreferenceHelper.getInstance().getString(
				"token", ""));
		String api = "https://api.example/address/" + act;
		NetworkManager.postForm(api, bodyParams, new EditAddressCallback(this, add_address_number, address_id, add_contact, add_contact_phone), context);
	}

	/** 创建地址 */
	private void createAddress(final String lat, final String lng) {
		final String act = "createAddress";
		String add_address_number = et_add_address.getText().toString().trim();
		String add_contact = et_add_contact.getText().toString().trim();
		String add_contact_phone = et_add_contact_phone.getText().toString()
				.trim();
		// 请求信息
		Map<String, String> bodyParams = new HashMap<String, String>();
		bodyParams.put("province", this.provinceCode);
		bodyParams.put("city", cityCode);
		bodyParams.put("district", districtCode);
		bodyParams.put("address", add_address_number);
		bodyParams.put("tel", add_contact_phone);
		bodyParams.put("name", add_contact);
		bodyParams.put("lat", lat);
		bodyParams.put("lng", lng);
		bodyParams.put("form_token", System.currentTimeMillis() + "");
		bodyParams.put("time", System.currentTimeMillis() + "");
		bodyParams.put("sign", PreferenceHelper.getInstance().getString(
				"sign", ""));
		bodyParams.put("token", PreferenceHelper.getInstance().getString(
				"token", ""));
		String api = "https://api.example/address/" + act;
		// 提交数据，获取数据
		NetworkManager.postForm(api, bodyParams, new AddAddressCallback(this, add_address_number, add_contact, add_contact_phone), "add_new_address", context);
	}
}
