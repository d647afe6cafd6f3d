/*
 * Edits the user's profile: fax, email, street address, a province/city/district area and up to
 * five common routes, each with a start and an end province. Route and area choices come back from
 * selector activities through onActivityResult, which writes names as text and IDs as view tags.
 * submitInfo and hasChanges later rebuild the route string from those tags. requestMyInformation
 * loads the profile when initListener runs. The back key asks for confirmation only when isEdited
 * is set and the fields differ from values stored in preferences. Pending requests are cancelled
 * by tag in onDestroy.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.CommonLine;
import cn.velmeno.partner.model.MyInformation.Data.UserInfo.LineList;
import cn.velmeno.partner.module.cityselector.CitySelectorActivity;
import cn.velmeno.partner.module.cityselector.ProvinceSelectorActivity;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.EmailValidator;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * 个人资料
 */
public class MyInformationActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * Request codes for the five route pickers, index k for route k+1; the city picker uses 100
	 * instead.
	 */
	private static final int[] requestCodes = new int[]{10001, 10002, 10003, 10004, 10005};
	TextView labelFirst, labelSecond, labelThird;
	EditText faxEdit, emailEdit, addressEdit;
	TextView cityText;// 城市
	/**
	 * Route k (0-based) uses index 2k for its start and 2k+1 for its end; the tag holds the
	 * province ID, and a null or empty start tag marks the route as unset.
	 */
	TextView[] lineTexts = new TextView[10];// 线路列表，每条线路包涵两个header，即起始城市和目的城市
	private LinearLayout[] lineRows = new LinearLayout[5];// 每一条路线的点击区域
	/**
	 * 线路布局的Id
	 */
	private int[] lineRowIds = { R.id.my_information_line_row_first,
			R.id.my_information_line_row_second,
			R.id.my_information_line_row_third,
			R.id.my_information_line_row_fourth,
			R.id.my_information_line_row_fifth };
	/**
	 * 线路数据源的Id
	 */
	private int[] lineTextIds = { R.id.my_information_from_one,
			R.id.my_information_to_one, R.id.my_information_from_two,
			R.id.my_information_to_two, R.id.my_information_from_third,
			R.id.my_information_to_third, R.id.my_information_from_fourth,
			R.id.my_information_to_fourth, R.id.my_information_from_fifth,
			R.id.my_information_to_fifth };

	/**
	 * Four tick icons; index k is lit after route k+1 is chosen, and route five has no icon.
	 */
	private ImageView[] lineIcons = new ImageView[4];
	/**
	 * 选择的路线地址
	 */
	private String selectedAddress;
	/**
	 * 选择的路线地址ID
	 */
	private String selectedAddressId;
	/**
	 * 控件区域
	 */
	private RelativeLayout cityRow;

	LoadingLayout loadingLayout;// 网络状态
	private Button retryButton;

	/**
	 * Read by onKeyDown; when false, the back key finishes without comparing any fields.
	 */
	boolean isEdited = false;// 是否有编辑
	AlertDialog loadingDialog;
	private String cityName;// 区域名称
	private String cityCode;// cityCode 为省、市、区地址ID以逗号分隔
	String provinceId;
	String cityId;
	String districtId;

	private TextView titleText;

	private Button backButton;
	private Button saveButton;

	@Override
	protected void initBundle(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_information);
	}

	@Override
	public void onClick(View v) {
		// One intent serves all five route rows. Rows two to five open the picker only when the
		// previous route's start tag is set, so routes fill in order; e.g. tapping row three
		// checks lineTexts[2], the start of route two.
		Intent intent = new Intent(this, ProvinceSelectorActivity.class);
		if (lineRowIds[0] == v.getId()) {
			// 线路一
			startActivityForResult(intent, requestCodes[0]);
		} else if (lineRowIds[1] == v.getId()) {
			// 线路二
			if (lineTexts[0].getTag() == null
					|| "".equals(lineTexts[0].getTag().toString())) {
				ToastUtil.show(this, "请完善上条路线信息");
			} else {
				startActivityForResult(intent, requestCodes[1]);
			}

		} else if (lineRowIds[2] == v.getId()) {
			if (lineTexts[2].getTag() == null
					|| "".equals(lineTexts[2].getTag().toString())) {
				ToastUtil.show(this, "请完善上条路线信息");
			} else {
				startActivityForResult(intent, requestCodes[2]);
			}
		} else if (lineRowIds[3] == v.getId()) {
			if (lineTexts[4].getTag() == null
					|| "".equals(lineTexts[4].getTag().toString())) {
				ToastUtil.show(this, "请完善上条路线信息");
			} else {
				startActivityForResult(intent, requestCodes[3]);
			}
		} else if (lineRowIds[4] == v.getId()) {
			if (lineTexts[6].getTag() == null
					|| "".equals(lineTexts[6].getTag().toString())) {
				ToastUtil.show(this, "请完善上条路线信息");
			} else {
				startActivityForResult(intent, requestCodes[4]);
			}
		} else if (R.id.my_information_city_row == v.getId()) {
			// 城市区域
			Intent cityIntent = new Intent(this, CitySelectorActivity.class);
			// Code 100 is told apart from the five route codes in onActivityResult.
			startActivityForResult(cityIntent, 100);
		}
	}

	@Override
	protected void initView() {
		labelFirst = (TextView) findViewById(R.id.my_information_fax_label);// 传真
		labelSecond = (TextView) findViewById(R.id.my_information_email_label);// 邮箱
		cityText = (TextView) findViewById(R.id.my_information_city);// 地址
		labelThird = (TextView) findViewById(R.id.my_information_address_label);// 详细地址
		faxEdit = (EditText) findViewById(R.id.my_information_fax_value);// 传真
		emailEdit = (EditText) findViewById(R.id.my_information_email_value);// 邮箱
		addressEdit = (EditText) findViewById(R.id.my_information_address_value);// 详细地址
		cityRow = (RelativeLayout) findViewById(R.id.my_information_city_row);// 城市整体布局

		loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
		retryButton = (Button) findViewById(R.id.feedback_empty_retry);
		retryButton.setOnClickListener(new MyInformationClickListener(this));

		for (int i = 0; i < lineTexts.length; i++) {
			lineTexts[i] = (TextView) findViewById(lineTextIds[i]);
		}
		for (int i = 0; i < lineRows.length; i++) {
			lineRows[i] = (LinearLayout) findViewById(lineRowIds[i]);
			lineRows[i].setOnClickListener(this);
		}

		lineIcons[0] = (ImageView) findViewById(R.id.my_information_line_tick_one);
		lineIcons[1] = (ImageView) findViewById(R.id.my_information_line_tick_two);
		lineIcons[2] = (ImageView) findViewById(R.id.my_information_line_tick_third);
		lineIcons[3] = (ImageView) findViewById(R.id.my_information_line_tick_fifth);

		loadingLayout.setOnClickListener(new ReloadClickListener(this));

	}

	@Override
	protected void initListener() {
		loadingLayout.showLoading();
		requestMyInformation();
	}

	@Override
	protected void initData() {
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (Button) findViewById(R.id.back_btn);
		saveButton = (Button) findViewById(R.id.save_btn);

		titleText.setText(R.string.my_information);
		saveButton.setText(R.string.my_information_save_btn);// 提交
		backButton.setOnClickListener(new BackClickListener(this));
		saveButton.setOnClickListener(new SaveClickListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A null result only shows a toast and leaves every field as it was.
		if (data == null) {
			ToastUtil.show(context, "未选择任何城市！");
		} else {
			// Both extras are comma-separated, start first and end second; e.g. IDs "11,22" put
			// "11" on the start view's tag and "22" on the end view's tag. They are read for every
			// request code, including the city code 100.
			selectedAddress = (String) data
					.getSerializableExtra("INTENT_SELECTED_ADDRESS");
			selectedAddressId = (String) data
					.getSerializableExtra("INTENT_SELECTED_ADDRESS_ID");
			if (requestCodes[0] == requestCode) {
				lineTexts[0].setText(selectedAddress.split(",")[0]);
				lineTexts[0].setTag(selectedAddressId.split(",")[0]);
				lineTexts[1].setText(selectedAddress.split(",")[1]);
				lineTexts[1].setTag(selectedAddressId.split(",")[1]);
				// Darkening the next route's texts and lighting this route's tick marks route two
				// as the next to fill; route five has no next route and no tick.
				lineTexts[2].setTextColor(Color.parseColor("#333333"));
				lineTexts[3].setTextColor(Color.parseColor("#333333"));
				lineIcons[0].setImageResource(R.drawable.ic_tick_track_highlight);
				lineIcons[0].setAlpha(1f);
			}
			if (requestCodes[1] == requestCode) {
				lineTexts[2].setText(selectedAddress.split(",")[0]);
				lineTexts[2].setTag(selectedAddressId.split(",")[0]);
				lineTexts[3].setText(selectedAddress.split(",")[1]);
				lineTexts[3].setTag(selectedAddressId.split(",")[1]);
				lineTexts[4].setTextColor(Color.parseColor("#333333"));
				lineTexts[5].setTextColor(Color.parseColor("#333333"));
				lineIcons[1].setImageResource(R.drawable.ic_tick_track_highlight);
				lineIcons[1].setAlpha(1f);
			}
			if (requestCodes[2] == requestCode) {
				lineTexts[4].setText(selectedAddress.split(",")[0]);
				lineTexts[4].setTag(selectedAddressId.split(",")[0]);
				lineTexts[5].setText(selectedAddress.split(",")[1]);
				lineTexts[5].setTag(selectedAddressId.split(",")[1]);
				lineTexts[6].setTextColor(Color.parseColor("#333333"));
				lineTexts[7].setTextColor(Color.parseColor("#333333"));
				lineIcons[2].setImageResource(R.drawable.ic_tick_track_highlight);
				lineIcons[2].setAlpha(1f);
			}
			if (requestCodes[3] == requestCode) {
				lineTexts[6].setText(selectedAddress.split(",")[0]);
				lineTexts[6].setTag(selectedAddressId.split(",")[0]);
				lineTexts[7].setText(selectedAddress.split(",")[1]);
				lineTexts[7].setTag(selectedAddressId.split(",")[1]);
				lineTexts[8].setTextColor(Color.parseColor("#333333"));
				lineTexts[9].setTextColor(Color.parseColor("#333333"));
				lineIcons[3].setImageResource(R.drawable.ic_tick_track_highlight);
				lineIcons[3].setAlpha(1f);
			}
			if (requestCodes[4] == requestCode) {
				lineTexts[8].setText(selectedAddress.split(",")[0]);
				lineTexts[8].setTag(selectedAddressId.split(",")[0]);
				lineTexts[9].setText(selectedAddress.split(",")[1]);
				lineTexts[9].setTag(selectedAddressId.split(",")[1]);
			}

			if (100 == requestCode) {
				cityName = (String) data
						.getSerializableExtra("INTENT_SELECTED_ADDRESS");
				cityCode = (String) data
						.getSerializableExtra("INTENT_SELECTED_ADDRESS_ID");
				// cityCode must split into exactly three IDs, province, city and district; any
				// other count shows a failure toast and keeps the previous area.
				String[] cities = cityCode.split(",");
				if (cities.length != 3) {
					ToastUtil.show(context, "城市选择失败");
				} else {
					provinceId = cities[0];
					cityId = cities[1];
					districtId = cities[2];
					cityText.setText(cityName);
					cityText.setTextColor(Color.parseColor("#333333"));

				}
			}
		}
	}

	/**
	 * Collects the routes whose start tag is set and joins them into line_list. It checks the
	 * routes and the email, then posts the form with the area IDs under the tag
	 * "post_my_information".
	 */
	final void submitInfo() {
		List<Map<String, String>> listLine = new ArrayList<Map<String, String>>();// 为传参保存value值
		/** 线路信息集合 */
		List<CommonLine> feedbackLines = new ArrayList<CommonLine>();

		// 将路线放进集合
		for (int i = 0; i < 10; i++) {
			// Only even indexes start a route; each one-entry map pairs the start ID with the end
			// ID on the view right after it.
			if (i % 2 == 0) {// 偶数索引值
				if (lineTexts[i].getTag() != null
						&& !("".equals(lineTexts[i].getTag().toString()))) {
					Map<String, String> mapLine = new HashMap<String, String>();
					mapLine.put(lineTexts[i].getTag().toString(), lineTexts[i + 1].getTag().toString());
					listLine.add(mapLine);
				
					CommonLine feedbackLine = new CommonLine();
					feedbackLine.from = lineTexts[i].getText().toString();
					feedbackLine.from_code = (String) lineTexts[i].getTag();

					feedbackLine.to = lineTexts[i + 1].getText().toString();
					feedbackLine.to_code = (String) lineTexts[i + 1].getTag();

					feedbackLines.add(feedbackLine);
				}
			}
		}
		// Joins routes as "start~end" separated by "||"; e.g. routes 11→22 and 33→44 give
		// "11~22||33~44", with no separator after the last.
		String line_list = "";
		for (int i = 0; i < listLine.size(); i++) {
			Set<Entry<String, String>> entryLine = listLine.get(i).entrySet();
			for (Entry<String, String> entry : entryLine) {// ~拼接起始省和结束省
				line_list += entry.getKey().toString() + "~"
						+ entry.getValue().toString();
			}
			if (i == listLine.size() - 1) {
			} else {// 拼接所有路线
				line_list += "||";
			}

		}
		// A string ending in "~" means the last chosen route has an empty end ID and is rejected
		// as incomplete; otherwise an empty route list is rejected, so at least one route is
		// needed before the email check.
		if (line_list == null
				|| "".equals(line_list)
				|| !"~".equals(line_list.substring(line_list.length() - 1,
						line_list.length()))) {
			if (feedbackLines == null || feedbackLines.size() == 0) {
				ToastUtil.show(context, "请至少选择一条路线");
				return;
			}
		} else {
			ToastUtil.show(context, "请完善路线信息");
			return;
		}
		
		String fax = faxEdit.getText().toString().trim();
		String email = emailEdit.getText().toString().trim();
		String address = addressEdit.getText().toString().trim();
		// Sending stops here unless EmailValidator accepts the trimmed email; fax and address are
		// sent without checks.
		if (!EmailValidator.isValid(email)) {
			ToastUtil.show(context, "请输入合法的邮箱");
			return;
		} else {
			Map<String, String> params = new HashMap<String, String>();
			params.put("fax", fax);
			params.put("email", email);
			params.put("address", address);
			params.put("line_list", line_list);
			// The area IDs are whatever was last assigned to the provinceId, cityId and districtId
			// fields, for example by an accepted city picker result.
			params.put("province", provinceId);
			params.put("district", districtId);
			params.put("city", cityId);

			params.put("form_token",
					String.valueOf(System.currentTimeMillis()));
			params.put("time",
					String.valueOf(System.currentTimeMillis()));
			params.put("sign", PreferenceHelper.getInstance()
					.getString("sign", ""));
			params.put("token", PreferenceHelper.getInstance()
					.getString("token", ""));

			NetworkManager.postForm("https://broker.freight-app.example/user/updateAccount", params,
					new SaveInfoCallback(this),// 提交回调
					"post_my_information", context);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean ret = false;
		// On a press, hides the soft keyboard when InputUtils reports the touch outside the
		// focused view, then dispatches normally.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			View v = getCurrentFocus();
			if (InputUtils.isTouchOutside(v, ev)) {
				InputMethodManager imm = (InputMethodManager) this
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (imm != null) {
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				}
			}
			ret = super.dispatchTouchEvent(ev);
		} else {
			// Other actions go straight to the window and fall back to onTouchEvent when the
			// window does not consume them.
			if (getWindow().superDispatchTouchEvent(ev))
				ret = true;
			else
				ret = onTouchEvent(ev);
		}
		return ret;
	}

	@Override
	protected void loadData() {

		// The city row gets its listener here rather than in initView, so area picking works only
		// after loadData has run.
		cityRow.setOnClickListener(this);
	}

	/**
	 * Sends only the form_token, time, sign and token fields; LoadInfoCallback receives this
	 * activity to handle the reply.
	 */
	final void requestMyInformation() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("form_token",
				String.valueOf(System.currentTimeMillis()));
		params.put("time",
				String.valueOf(System.currentTimeMillis()));
		params.put("sign", PreferenceHelper.getInstance()
				.getString("sign", ""));
		params.put("token", PreferenceHelper.getInstance()
				.getString("token", ""));
		NetworkManager.postForm("https://broker.freight-app.example/user/getMyInformation", params,
				new LoadInfoCallback(this),
				"request_my_information", context);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels requests under the two tags used by requestMyInformation and submitInfo as the
		// activity is destroyed.
		NetworkManager.cancel("request_my_information");
		NetworkManager.cancel("post_my_information");
	}

	/**
	 * Writes each server route into the slot pair 2i and 2i+1, with the name as text and the ID as
	 * tag, and darkens both. The two branches compute the same end index, since i + 1 equals 2i +
	 * 1 when i is 0. Ticks are lit for the first four routes only, and a null list changes
	 * nothing.
	 */
	void fillLines(List<LineList> lines) {
		if (lines == null) {
			return;
		}
		for (int i = 0; i < lines.size(); i++) {
			LineList line = lines.get(i);
			lineTexts[i * 2].setText(line.start_province_name);
			lineTexts[i * 2].setTag(line.start_province);
			lineTexts[i * 2].setTextColor(Color.parseColor("#333333"));
			if (i == 0) {
				lineTexts[i + 1].setText(line.end_province_name);
				lineTexts[i + 1].setTag(line.end_province);
				lineTexts[i + 1].setTextColor(Color.parseColor("#333333"));
			} else {
				lineTexts[i * 2 + 1].setText(line.end_province_name);
				lineTexts[i * 2 + 1].setTag(line.end_province);
				lineTexts[i * 2 + 1].setTextColor(Color.parseColor("#333333"));
			}
			if (i <= lineIcons.length - 1) {
				lineIcons[i].setImageResource(R.drawable.ic_tick_track_highlight);
				lineIcons[i].setAlpha(1f);
			}
		}
		// 高亮下一条可填写的线路
		if (lines.size() <= 4) {
			// e.g. 2 routes darken indexes 4 and 5, the start and end of route three; with five
			// routes there is no next pair, so the check stops at 4.
			lineTexts[lines.size() * 2].setTextColor(Color.parseColor("#333333"));
			lineTexts[lines.size() * 2 + 1].setTextColor(Color.parseColor("#333333"));
		}
	}

	/**
	 * Returns true at the first field that differs from the saved profile in preferences, checked
	 * in this order: fax, email, address, the rebuilt route string, then the province, city and
	 * district IDs.
	 */
	final boolean hasChanges() {
		String fax = PreferenceHelper.getInstance().getString("user_info_fax", "");
		String email = PreferenceHelper.getInstance().getString("user_info_email", "");
		String address = PreferenceHelper.getInstance().getString("user_info_address", "");
		String line_list = PreferenceHelper.getInstance().getString("user_info_usually_lines", "");
		String provinceId = PreferenceHelper.getInstance().getString("user_info_province_id", "");
		String cityId = PreferenceHelper.getInstance().getString("user_info_city_id", "");
		String districtId = PreferenceHelper.getInstance().getString("user_info_district_id", "");

		// Built the same way as in submitInfo, so the result is in the same "start~end||start~end"
		// form as the saved "user_info_usually_lines" value.
		List<Map<String, String>> listLine = new ArrayList<Map<String, String>>();// 为传参保存value值

		// 将路线放进集合
		for (int i = 0; i < 10; i++) {
			if (i % 2 == 0) {// 偶数索引值
				if (lineTexts[i].getTag() != null
						&& !("".equals(lineTexts[i].getTag().toString()))) {
					Map<String, String> mapLine = new HashMap<String, String>();
					mapLine.put(lineTexts[i].getTag().toString(), lineTexts[i + 1].getTag().toString());
					listLine.add(mapLine);
				}
			}
		}
		String lineList = "";
		for (int i = 0; i < listLine.size(); i++) {
			Set<Entry<String, String>> entryLine = listLine.get(i).entrySet();
			for (Entry<String, String> entry : entryLine) {// ~拼接起始省和结束省
				lineList += entry.getKey().toString() + "~"
						+ entry.getValue().toString();
			}
			if (i == listLine.size() - 1) {
			} else {// 拼接所有路线
				lineList += "||";
			}

		}

		String curFax = faxEdit.getText().toString().trim();
		String curEmail = emailEdit.getText().toString().trim();
		String curAddress = addressEdit.getText().toString().trim();

		if (!curFax.equals(fax)) {
			return true;
		}

		if (!curEmail.equals(email)) {
			return true;
		}

		if (!curAddress.equals(address)) {
			return true;
		}

		if (!lineList.equals(line_list)) {
			return true;
		}
		// The locals shadow the fields of the same name, so this. reads the current selection
		// while the bare names hold the saved values.
		if (!this.provinceId.equals(provinceId)) {
			return true;
		}

		if (!this.cityId.equals(cityId)) {
			return true;
		}
		if (!this.districtId.equals(districtId)) {
			return true;
		}
		return false;
	}

	final void confirmDiscard() {
		// The positive button carries the cancel label and DismissDialogListener, while the
		// negative button carries the confirm label and ExitDialogListener.
		new AlertBuilder(this).setTitle("提示")
				.setMessage("您确认放弃保存个人资料吗？").setStyle(3)
				.setPositiveButton("取消", new DismissDialogListener(this))
				.setNegativeButton("确认", new ExitDialogListener(this))
				.show2();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is always consumed here: it shows the discard prompt only when isEdited is
		// set and hasChanges finds a difference, and otherwise finishes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (isEdited) {
				if (hasChanges()) {
					confirmDiscard();
				} else {
					finish();
				}
			} else {
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
