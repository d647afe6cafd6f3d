/*
 * Edits or deletes one saved address passed in the "address" intent extra. initListener fills the
 * form, the region codes and the geocoder from that extra. Tapping the region line opens
 * CitySelectorActivity, and onActivityResult replaces the region name and codes with its result.
 * Saving validates the region codes and the inputs, then geocodes the full address asynchronously,
 * and onGeocodeSearched calls updateAddress to post the form once a result arrives. The delete
 * button and both back paths go through confirmation dialogs whose listeners receive this
 * activity.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MyAddresses;
import cn.velmeno.partner.module.cityselector.CitySelectorActivity;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PhoneValidator;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;
import cn.velmeno.partner.widget.FButton;

import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;

import java.util.HashMap;
import java.util.Map;

/**
 * @ClassName: EditAddressActivity
 * @Description: 编辑地址
 *
 */
public class EditAddressActivity extends BaseActivity implements
		View.OnClickListener, GeocodeSearch.OnGeocodeSearchListener {
	/**
	 * 请求码:100
	 */
	private static final int REQUEST_CODE_CITY = 100;
	/**
	 * 城市名称
	 */
	private String cityName;
	/**
	 * 标题
	 */
	private TextView titleView;
	/**
	 * 删除button
	 */
	private Button deleteButton;
	/**
	 * 返回button
	 */
	private Button backButton;

	private TextView addressView;
	private EditText detailAddressEdit;
	private EditText contactNameEdit;
	private EditText phoneEdit;
	private FButton saveButton;

	/**
	 * Created in initListener only when the address extra is present; saveAddress uses it to start
	 * the geocode that leads to updateAddress.
	 */
	private GeocodeSearch geocoderSearch;
	/**
	 * 选择的位置信息
	 */
	private String selectedAddress;
	/**
	 * 省份编号
	 */
	private String provinceNo;
	/**
	 * 城市编号
	 */
	private String cityNo;
	/**
	 * 区编号
	 */
	private String areaNo;
	/**
	 * The record being edited; its address_id identifies the target for both updateAddress and
	 * deleteAddress.
	 */
	private MyAddresses.Data.Data2 addressData;
	/**
	 * Comma-separated province, city and district codes returned by the city selector.
	 */
	private String addressId;
	AlertDialog dialog;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.address_textview:
			Intent intent=new Intent(this, CitySelectorActivity.class);
			startActivityForResult(intent, REQUEST_CODE_CITY);
			break;
		case R.id.save_button:
			// selectedAddress and cityName form the geocode query, so they must hold the current
			// region, either filled from the extra or taken from the selector.
			saveAddress(selectedAddress, cityName);
			break;

		default:
			break;
		}
	}

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_edit_address);
	}

	@Override
	protected void initView() {
		addressView = (TextView) this.findViewById(R.id.address_textview);
		detailAddressEdit = (EditText) this.findViewById(R.id.address_edit);
		contactNameEdit = (EditText) this.findViewById(R.id.contact_edit);
		phoneEdit = (EditText) this.findViewById(R.id.phone_number_edit);
		saveButton = (FButton) this.findViewById(R.id.save_button);
		addressView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// A null intent, such as when the selector closes without a choice, leaves the previous
		// region and codes unchanged.
		if (data==null) {
			ToastUtil.show(context, "未选择任何城市！");
		} else {
			selectedAddress=(String) data.getSerializableExtra("INTENT_SELECTED_ADDRESS");
			cityName=(String) data.getSerializableExtra("INTENT_SELECTED_CITY");
			addressId=(String) data.getSerializableExtra("INTENT_SELECTED_ADDRESS_ID");
			// The id must split into exactly three parts. For example, "a,b,c" gives provinceNo a,
			// cityNo b and areaNo c, while any other count keeps the old codes and shows a failure
			// toast.
			String[] array=addressId.split(",");
			if (array.length==3) {
				provinceNo=array[0];
				cityNo=array[1];
				areaNo=array[2];
				// The displayed region text is updated only for the city-selector request code.
				if (100==requestCode) {
					addressView.setText(selectedAddress);
					addressView.setTextColor(Color.parseColor("#333333"));
				}
			} else {
				ToastUtil.show(context, "城市选择失败");
			}
			
		}
	}

	@Override
	protected void initListener() {
		addressData=(MyAddresses.Data.Data2) getIntent().getSerializableExtra("address");
		if (addressData==null) {
			ToastUtil.show(context, "数据传递失败");
		} else {
			// The region codes and names are copied so that saving works without reopening the
			// city selector.
			provinceNo=addressData.province;
			cityNo=addressData.city;
			areaNo=addressData.district;
			addressView.setText(addressData.province_name+addressData.city_name+addressData.district_name);
			detailAddressEdit.setText(addressData.address);
			// Moves the cursor to the end of the prefilled detail address; this step is skipped
			// when the address is empty.
			if (!TextUtils.isEmpty(addressData.address)) {
				detailAddressEdit.setSelection(addressData.address.length());
			}
			contactNameEdit.setText(addressData.name);
			phoneEdit.setText(addressData.tel);
			cityName=addressData.city_name;
			selectedAddress=addressData.province_name+addressData.city_name+addressData.district_name;
			geocoderSearch=new GeocodeSearch(this);
			geocoderSearch.setOnGeocodeSearchListener(this);
		}
	}

	@Override
	protected void initData() {
		// Sets up the shared title bar: the right-hand button becomes Delete, and the back button
		// asks before discarding edits.
		titleView = (TextView) this.findViewById(R.id.title_textview);
		backButton = (Button) this.findViewById(R.id.back_btn);
		deleteButton = (Button) this.findViewById(R.id.more_btn);
		titleView.setText("编辑地址");
		deleteButton.setText("删除");
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDiscardDialog();
			}
		});
		deleteButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDeleteDialog();
			}
		});
	}


	/**
	 * 显示确认删除的dialog
	 */
	final void showDeleteDialog() {
		// As in the other dialogs here, the positive button is labeled cancel and the negative
		// button confirms.
		new AlertBuilder(this)
		.setTitle("提示")
		.setMessage("您确认删除此条地址信息吗？")
		.setStyle(3)
		.setPositiveButton("取消", new EditAddressCancelListener(this))
		.setNegativeButton("确认",
                new EditAddressConfirmListener(this)).show2();
	}
	
	/**
	 * 删除
	 */
	final void deleteAddress() {
		// Only the address id and the common form_token, time, sign and token fields are sent.
		Map<String, String>params=new HashMap<String, String>();
		params.put("address_id", addressData.address_id);
		params.put("form_token", System.currentTimeMillis()+"");
		params.put("time", System.currentTimeMillis()+"");
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));
		NetworkManager.postForm("https://api.logistics.example/address/deleteAddress", params, new DeleteAddressCallback(this), context);
	}

	/**
	 * 更改收货地址
	 * @param latitude
	 * @param longitude
	 */
	private void updateAddress(String latitude, String longitude) {
		// The values are re-read and trimmed from the inputs at send time, after saveAddress has
		// validated them.
		String detailAddress = detailAddressEdit.getText().toString().trim();
		String contactName = contactNameEdit.getText().toString().trim();
		String phone = phoneEdit.getText().toString().trim();
		Map<String, String> params = new HashMap<String, String>();
		params.put("address_id", addressData.address_id);
		params.put("province", provinceNo);
		params.put("city", cityNo);
		params.put("district", areaNo);
		params.put("address", detailAddress);
		params.put("tel", phone);
		params.put("name", contactName);
		params.put("form_token", System.currentTimeMillis()+"");
		params.put("time", System.currentTimeMillis()+"");
		params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance().getString("token", ""));
		NetworkManager.postForm("https://api.logistics.example/address/updateAddress", params,
				new EditAddressCallback(this), context);
	}

	@Override
	protected void loadData() {

	}

	/******************* AMAP *********************/
	@Override
	public void onGeocodeSearched(GeocodeResult result, int rCode) {
		// Only result code 0 with at least one geocode hit reaches updateAddress; codes 27 and 32
		// get their own toasts, and any other code is shown as a number.
		if (rCode == 0) {
			if (result != null && result.getGeocodeAddressList() != null
					&& result.getGeocodeAddressList().size() > 0) {
				// Only the first geocode match is used.
				GeocodeAddress address = result.getGeocodeAddressList().get(
						0);
				ELogger.getDefaultInstance().log(
						"经纬度值:" + address.getLatLonPoint()
								+ "\n位置描述:"
								+ address.getFormatAddress());
				if (address.getLatLonPoint()!=null) {
					// The coordinates come from splitting the point's string form on a comma,
					// first part then second part; without a point or a comma, both default to
					// "0.00000000".
					if (address.getLatLonPoint().toString().contains(",")) {
						String array[]=address.getLatLonPoint().toString().split(",");
						updateAddress(array[0], array[1]);
					} else {
						updateAddress("0.00000000", "0.00000000");
					}
				} else {
					updateAddress("0.00000000", "0.00000000");
				}
			} else {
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

	/**
	 * Only forward geocoding is started in this class, so this callback is left empty.
	 */
	@Override
	public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

	}

	/**
	 * 保存收货地址
	 * @param fullAddress 完整地址
	 * @param cityName 城市名称
	 */
	public void saveAddress(String fullAddress, String cityName) {
		// Checks stop at the first failure, in this order: province, city and district codes, then
		// detail address, contact and phone. Each input failure focuses its field, shows a toast
		// and opens the keyboard.
		if (TextUtils.isEmpty(provinceNo)) {
			ToastUtil.show(context, "请选择地址");
		} else if (TextUtils.isEmpty(cityNo)) {
			ToastUtil.show(context, "请选择地址");
		} else if (TextUtils.isEmpty(areaNo)) {
			ToastUtil.show(context, "请选择地址");
		} else {
			String detailAddress = detailAddressEdit.getText().toString().trim();
			String contactName = contactNameEdit.getText().toString().trim();
			String phone = phoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(detailAddress)) {
				detailAddressEdit.requestFocus();
				ToastUtil.show(context, "请输入详细地址");
				InputUtils.showKeyboard(detailAddressEdit);
			} else if (TextUtils.isEmpty(contactName)) {
				contactNameEdit.requestFocus();
				ToastUtil.show(context, "请输入联系人");
				InputUtils.showKeyboard(contactNameEdit);
			} else if (TextUtils.isEmpty(phone)) {
				phoneEdit.requestFocus();
				ToastUtil.show(context, "请输入联系人电话");
				InputUtils.showKeyboard(phoneEdit);
			} else {
				// A valid phone does not save directly: the geocode query is sent, and the update
				// is posted later from onGeocodeSearched.
				if (PhoneValidator.isValidPhone(phone)) {
					GeocodeQuery query = new GeocodeQuery(fullAddress, cityName);
					geocoderSearch.getFromLocationNameAsyn(query);
				} else {
					phoneEdit.requestFocus();
					ToastUtil.show(context, "请输入合法的联系人电话");
					InputUtils.showKeyboard(phoneEdit);
				}
			}
		}
	}

	/**
	 * 返回键提示是否放弃编辑
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean consumed = false;
		switch (keyCode) {
		// The back key is always consumed and replaced by the discard prompt; other keys keep the
		// default handling.
		case KeyEvent.KEYCODE_BACK:
			showDiscardDialog();
			consumed = true;
			break;
		}
		if (!consumed) {
			return ((super.onKeyDown(keyCode, event)));
		} else {
			return true;
		}
	}

	
	/**
	 * 显示确认放弃编辑的dialog
	 */
	final void showDiscardDialog() {
		new AlertBuilder(this)
		.setTitle("提示")
		.setMessage("您确认放弃编辑该地址吗？")
		.setStyle(3)
		.setPositiveButton("取消", new EditAddressDismissListener(this))
		.setNegativeButton("确认",
                new EditAddressExitListener(this)).show2();
	}
	
}
