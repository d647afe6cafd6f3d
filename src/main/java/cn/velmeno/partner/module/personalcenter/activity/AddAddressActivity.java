/*
 * Collects a delivery address (region from a city picker, street, contact name, phone), turns it
 * into coordinates with the AMap geocoder, then posts it to the server. The region arrives through
 * onActivityResult as a comma-separated ID that fills province, city and district. searchAddress
 * checks those fields and the three text inputs, then starts an asynchronous geocode query. The
 * result comes back in onGeocodeSearched, which calls submitAddress with the coordinates it found.
 * Back presses and outside taps are intercepted: one offers to discard the entered data, the other
 * hides the keyboard.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.module.cityselector.CitySelectorActivity;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PhoneValidator;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.util.log.ELogger;

import com.amap.api.services.geocoder.GeocodeAddress;

import java.util.HashMap;
import java.util.Map;

public class AddAddressActivity extends BaseActivity implements View.OnClickListener, com.amap.api.services.geocoder.GeocodeSearch.OnGeocodeSearchListener {

    /**
     * Shows the chosen region; tapping it opens the city picker, and its text and colour change
     * only after a successful pick.
     */
    private TextView cityView;
    private EditText addressEdit, contactEdit, phoneEdit;
    /**
     * Empty until a pick splits into exactly three parts; searchAddress refuses to geocode while
     * any of the three is empty.
     */
    private String province, city, district, addressId;

    @Override
    public void onClick(View v) {
        // Request code 100 is the value onActivityResult checks before it updates the region
        // label.
        switch (v.getId()) {
            case R.id.city_textView:
                Intent intent = new Intent(AddAddressActivity.this, CitySelectorActivity.class);
                startActivityForResult(intent, 100);
                break;
            default:
                break;
        }
    }

    private Button backButton;
    private Button rightButton;
    private TextView titleView;

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_address);
    }

    @Override
    protected void initView() {
        cityView = (TextView) findViewById(R.id.city_textView);
        addressEdit = (EditText) findViewById(R.id.address_editText);
        contactEdit = (EditText) findViewById(R.id.contact_editText);
        phoneEdit = (EditText) findViewById(R.id.phone_editText);

        cityView.setOnClickListener(this);
    }

    /**
     * Built in initListener with this activity as its listener; searchAddress needs it to exist,
     * and every answer arrives in onGeocodeSearched.
     */
    private com.amap.api.services.geocoder.GeocodeSearch geocodeSearch;

    @Override
    protected void initListener() {
        geocodeSearch = new com.amap.api.services.geocoder.GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(this);
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.title_textView);
        backButton = (Button) findViewById(R.id.topBar_left_button);
        rightButton = (Button) findViewById(R.id.topBar_right_button);

        titleView.setText(R.string.add_address_new);
        rightButton.setText(R.string.cancel);

        backButton.setOnClickListener(new SaveAddressClickListener(this));
        rightButton.setOnClickListener(new AddAddressClickListener(this));
    }

    /**
     * Reached only from a successful geocode; it reads the text fields again at that moment
     * instead of reusing the values searchAddress checked, and AddAddressCallback receives the
     * response.
     */
    private void submitAddress(String lat, String lng) {
        String address = addressEdit.getText().toString().trim();
        String name = contactEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();

        Map<String, String> params = new HashMap<>();
        params.put("province", province);
        params.put("city", city);
        params.put("district", district);
        params.put("address", address);
        params.put("tel", phone);
        params.put("name", name);
        params.put("lat", lat);
        params.put("lng", lng);
        // form_token and time come from two separate clock reads, so they can differ by a
        // millisecond.
        params.put("form_token", String.valueOf(System.currentTimeMillis()));
        params.put("time", String.valueOf(System.currentTimeMillis()));
        // sign and token fall back to an empty string when they were never stored.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        NetworkManager.postForm("https://api.freight.example/address/createAddress", params,
                new AddAddressCallback(this), context);
    }

    String selectedAddress, selectedCity;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent stops here for any request code, so the region fields keep whatever
        // they held before.
        if (data == null) {
            ToastUtil.show(context, "未选择任何城市！");
            return;
        }

        selectedAddress = (String) data.getSerializableExtra("INTENT_SELECTED_ADDRESS");
        selectedCity = (String) data.getSerializableExtra("INTENT_SELECTED_CITY");
        addressId = (String) data.getSerializableExtra("INTENT_SELECTED_ADDRESS_ID");

        // The ID must split into exactly three parts; for example "p,c,d" gives province p, city c
        // and district d, while "p,c" shows an error and leaves the earlier region unchanged.
        String[] array = addressId.split(",");
        if (array.length != 3) {
            ToastUtil.show(context, "城市选择失败");
            return;
        }

        province = array[0];
        city = array[1];
        district = array[2];

        // The region fields are already updated for any request code; only the visible label
        // depends on the code being 100.
        if (100 == requestCode) {
            cityView.setText(selectedAddress);
            cityView.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean isDispatched;
        // 点击输入框之外的区域时收起软键盘
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputUtils.isTouchOutside(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            // After the keyboard is hidden, the down event is still passed on normally, so the tap
            // also reaches the view that was touched.
            isDispatched = super.dispatchTouchEvent(ev);
        } else {
            // Other actions go to the window first and fall back to onTouchEvent only when nothing
            // in the window consumed them.
            isDispatched = this.getWindow()
                        .superDispatchTouchEvent(ev) ? true : onTouchEvent(ev);
        }
        return isDispatched;
    }

    /**
     * 根据查询到的地址编码信息进行接口的提交
     */
    @Override
    public void onGeocodeSearched(com.amap.api.services.geocoder.GeocodeResult result, int rCode) {
        // Code 0 is handled as success; codes 27 and 32 get specific messages and any other code
        // is shown as a number.
        if (rCode == 0) {
            if (result != null && result.getGeocodeAddressList() != null
                    && result.getGeocodeAddressList().size() > 0) {
                // Only the first match is used, even when the geocoder returns several.
                GeocodeAddress address = (GeocodeAddress) result.getGeocodeAddressList().get(0);
                ELogger.getDefaultInstance().setTag(
                        "经纬度值:" + address.getLatLonPoint() + "\n位置描述:"
                                + address.getFormatAddress());
                if (address.getLatLonPoint() != null) {
                    // The point's text is split at the comma, and the first part is sent as lat
                    // and the second as lng, so "31.2,121.4" gives lat "31.2" and lng "121.4".
                    // With no comma or no point, zero coordinates are sent and the address is
                    // still submitted.
                    if (address.getLatLonPoint().toString().contains(",")) {
                        String[] stdArray = address.getLatLonPoint().toString().split(",");
                        submitAddress(stdArray[0], stdArray[1]);
                    } else {
                        submitAddress("0.00000000", "0.00000000");
                    }
                } else {
                    submitAddress("0.00000000", "0.00000000");
                }
            } else {
                ToastUtil.show(context, "未获取到坐标");
            }
        } else if (rCode == 27) {
            ToastUtil.show(context, "网络异常，请检查一下网络设置");
        } else if (rCode == 32) {
            ToastUtil.show(context, "错误key");
        } else {
            ToastUtil.show(context, "其他错误" + rCode);
        }
    }

    @Override
    public void onRegeocodeSearched(com.amap.api.services.geocoder.RegeocodeResult regeocodeResult, int rCode) {

    }

    /**
     * The address and city parameters are what gets geocoded; the city parameter hides the field,
     * so the region check reads this.city. Checks run in order and the first failure stops the
     * method, focusing that field and opening its keyboard.
     */
    public void searchAddress(String address, String city) {
        if (TextUtils.isEmpty(province)) {
            ToastUtil.show(context, "请选择地址");
            return;
        } else if (TextUtils.isEmpty(this.city)) {
            ToastUtil.show(context, "请选择地址");
            return;
        } else if (TextUtils.isEmpty(district)) {
            ToastUtil.show(context, "请选择地址");
            return;
        }

        String detailAddress = addressEdit.getText().toString().trim();
        String name = contactEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();

        if (TextUtils.isEmpty(detailAddress)) {
            addressEdit.requestFocus();
            ToastUtil.show(context, "请输入详细地址");
            InputUtils.showKeyboard(addressEdit);
            return;
        } else if (TextUtils.isEmpty(name)) {
            contactEdit.requestFocus();
            ToastUtil.show(context, "请输入联系人");
            InputUtils.showKeyboard(contactEdit);
            return;
        } else if (TextUtils.isEmpty(phone)) {
            phoneEdit.requestFocus();
            ToastUtil.show(context, "请输入联系人电话");
            InputUtils.showKeyboard(phoneEdit);
            return;
        } else if (!PhoneValidator.isPhoneNumber(phone)) {
            phoneEdit.requestFocus();
            ToastUtil.show(context, "请输入正确的联系人电话");
            InputUtils.showKeyboard(phoneEdit);
            return;
        }

        com.amap.api.services.geocoder.GeocodeQuery query = new com.amap.api.services.geocoder.GeocodeQuery(address,
                city);
        // Nothing is submitted here; the server post happens later, in onGeocodeSearched, once the
        // query returns.
        geocodeSearch.getFromLocationNameAsyn(query);
    }

    /**
     * True as soon as any one of the six values is non-empty. For example, only a contact name
     * typed gives true, and all fields blank gives false.
     */
    final boolean hasUnsavedInput() {
        String detailAddress = addressEdit.getText().toString().trim();
        String name = contactEdit.getText().toString().trim();
        String phone = phoneEdit.getText().toString().trim();

        return !(TextUtils.isEmpty(province) && TextUtils.isEmpty(city) &&
                TextUtils.isEmpty(district) && TextUtils.isEmpty(detailAddress) &&
                TextUtils.isEmpty(name) && TextUtils.isEmpty(phone));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here: it opens the discard dialog when anything was entered and
        // finishes the activity otherwise.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnsavedInput()) {
                showDiscardDialog();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    AlertDialog addressDialog;

    /**
     * The positive button is labelled cancel and the negative button confirm; each gets its own
     * listener object built with this activity.
     */
    final void showDiscardDialog() {
        new AlertBuilder(AddAddressActivity.this).setTitle("提示")
                .setMessage("您确认放弃提交新地址吗？").setStyle(3)
                .setPositiveButton("取消", new AddAddressDismissListener(this))
                .setNegativeButton("确认", new AddAddressDismissAndFinishListener(this)).show2();
    }
}
