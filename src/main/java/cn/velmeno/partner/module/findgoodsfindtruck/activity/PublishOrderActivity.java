/*
 * Collects a freight order on one scrolling form and posts it to the server as a form request.
 * Address, goods-type, truck-type and truck-length pickers are separate activities started for a
 * result with request codes 100 to 500. Their replies fill text views whose tag holds the chosen
 * id, and the string "0" in a tag marks an empty field. Photos are chosen through a popup, then
 * resampled and uploaded one at a time under request codes 10001 to 10005. EventBus events,
 * registered in initBundle and unregistered in onDestroy, can also set an address or show an
 * assigned driver whose id is sent with the order. submitOrder checks the fields in form order and
 * stops at the first one that fails.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseFragmentActivity;
import cn.velmeno.partner.model.AssignedDriver;
import cn.velmeno.partner.model.event.EventAddress;
import cn.velmeno.partner.model.event.EventObject;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.BitmapUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.http.callback.RequestParam;
import cn.velmeno.partner.widget.FButton;

import com.telsavex.PubGoodsDateTimePickDialog1;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class PublishOrderActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Scrolled back to the top when a check on the upper part of the form fails, so the user sees
     * the field that needs input.
     */
    ScrollView scrollView;

    /**
     * Row click targets wired to this activity in loadData; onClick tells them apart by view id.
     */
    private RelativeLayout fromAddressLayout;
    private RelativeLayout toAddressLayout;
    private RelativeLayout loadTimeLayout;
    private RelativeLayout arrivalDateLayout;
    private RelativeLayout nextLayout;
    private RelativeLayout goodsTypeLayout;
    private RelativeLayout truckTypeLayout;
    private RelativeLayout truckLengthLayout;

    /**
     * Receives the fixed insurance notice in setInsuranceText.
     */
    private TextView insuranceText;
    TextView remarkLabel;

    /**
     * Its tag holds the comma-separated truck type codes from picker 400, or "0" after a reset;
     * submitOrder sends the tag as cart_type.
     */
    private TextView truckTypeView;

    // 发货地址
    private TextView fromAddressView;
    /**
     * Its tag holds the consignee address id from request 200 or from an EventAddress with code
     * 200; submitOrder sends it as consignee_address_id.
     */
    private TextView toAddressView;
    /**
     * submitOrder parses this view's tag with the pattern yyyy-MM-dd HH:mm, so any tag other than
     * "0" must follow that pattern or the submit stops with a toast.
     */
    TextView loadTimeView;

    // 联系人
    private TextView fromNameView;
    /**
     * Contact name and phone views are filled from the launch intent, the picker results or
     * address events; submitOrder neither checks nor sends them.
     */
    private TextView fromPhoneView;
    private TextView toNameView;
    private TextView toPhoneView;

    /**
     * submitOrder sends the displayed text as cart_length and the tag as cart_length_id.
     */
    private TextView truckLengthView;

    /**
     * Title bar views, bound in initData rather than initView; the right button is labelled as a
     * reset action.
     */
    private TextView titleView;
    private Button backButton;
    private Button rightButton;

    /**
     * Required: submitOrder rejects it when it is empty after trimming.
     */
    private EditText goodsNameEdit;
    /**
     * Its tag holds the goods type id from picker 300, sent as goods_attr.
     */
    private TextView goodsTypeView;

    // 卸货日期
    TextView arrivalDateView;

    // 物流重量
    private EditText goodsWeightEdit;

    // 物流方位
    private EditText goodsVolumeEdit;

    // 报价
    private EditText quoteEdit;

    /**
     * Each box is sent in submitOrder as "1" when checked and "2" otherwise; hasContent also
     * treats a checked box as content.
     */
    private CheckBox insuranceCheckBox;
    private CheckBox taxCheckBox;
    private CheckBox carryCheckBox;

    // 备注
    EditText remarkEdit;

    /**
     * Runs submitOrder through onClick.
     */
    private FButton submitButton;

    /**
     * Driver panel views, filled by onEventMainThread(EventObject); the fleet-only views are
     * hidden for a single driver.
     */
    private ImageView driverPortraitView;
    private TextView driverNameView;
    private RatingBar driverRatingBar;
    private TextView cartDescView;
    private TextView cooperationTimesView;
    private TextView fleetCountView;
    private TextView fleetCountLabel;
    /**
     * loadData gives these buttons this activity as their listener, and each driver event replaces
     * that with listeners bound to the shown driver.
     */
    private FButton acceptButton;
    private FButton cancelAssignButton;

    /**
     * Hidden until a driver event arrives, and hidden again by resetForm and clearAssignedDriver.
     */
    private LinearLayout driverPanel;

    /**
     * Collects the resampled copies that uploadPhoto uploads in place of the originals; it is only
     * appended to here.
     */
    private List<String> uploadedImagePaths = new ArrayList<String>();
    /**
     * Each value is sent in submitOrder as goods_images[i], numbered from 0 in the map's iteration
     * order; resetForm clears it.
     */
    HashMap<String, String> goodsImages = new HashMap<String,String>();
    /**
     * The arrival picker opens only when this is non-empty, and it must parse with yyyy-MM-dd
     * HH:mm.
     */
    String loadTimeText;

    /**
     * Ends with a slash, so imageCacheDir + imageFileName is the full path of a camera capture.
     */
    String imageCacheDir;
    String imageFileName;

    /**
     * Start as empty strings and are passed to PublishAssignedDriverBetaActivity; resetForm clears
     * them.
     */
    private String fromProvinceId = "";
    private String toProvinceId = "";

    /**
     * Compared after each address pick to reject identical origin and destination; both start
     * empty, so the first pick is never rejected.
     */
    private String fromFullAddress = "";
    private String toFullAddress = "";

    /**
     * Seconds since the epoch, set in submitOrder from the parsed tags; for example, 08:00 and
     * 10:30 on the same day differ by 9000.
     */
    private long deliveryTime = 0;
    private long arrivalTime = 0;
    /**
     * Empty means no assigned driver; submitOrder sends driver_id only when this is non-empty.
     */
    private String driverId = "";

    // 车型
    private String truckTypeCodes;
    /**
     * Free-text extra truck type from picker 400; it is appended to the displayed text and sent as
     * cart_other_input whenever it is non-null.
     */
    private String newTruckValue;

    // 货物其他类型
    private String otherGoodsDesc;
    // 货物类型ID
    private String goodsTypeCode;
    // 是否选择了“其他”
    private boolean goodsIsOther;

    /**
     * Launch code: 100 prefills the origin, 200 the destination, and any other value, including
     * the default 0, prefills nothing.
     */
    private int sourceCode;
    /**
     * Launch extras, used for whichever side sourceCode selects.
     */
    private String fromAddress;
    private String fromAddressId;
    private String contactName;
    private String contactTel;

    /**
     * Popup views, bound once in initPop when the popup is first created.
     */
    private TextView popupCameraText;
    private TextView popupAlbumText;
    private LinearLayout popupCancelLayout;

    /**
     * Five photo slots; slot i pairs with request code ADD_PHOTO_(i+1) and upload ctype "i+1".
     */
    ImageView[] photoViews;

    /**
     * uploadImage returns this value; the method does not change it.
     */
    boolean imageUploading;

    /**
     * Full path of the camera capture being uploaded.
     */
    private String pendingImagePath;
    AlertDialog alertDialog;

    /**
     * setContentView runs first so that later findViewById calls find views; registering with
     * EventBus here is balanced by the unregister in onDestroy.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.publish);
        EventBus.getDefault().register(this);
        // Creates the capture directory before any camera request writes into it; mkdirs also
        // creates the E-truck parent.
        File cacheDir = new File(Environment.getExternalStorageDirectory(), "E-truck/cache");
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        // Same directory as cacheDir, written as a string with a trailing slash so a file name can
        // be appended directly.
        imageCacheDir = Environment.getExternalStorageDirectory() + "/E-truck/cache/";
        // TakePhotoListener gives each capture a fresh name.
        imageFileName = System.currentTimeMillis() + ".png";
    }

    /**
     * Binds every form view by id and routes the five photo slots to onClick; the driver panel
     * starts hidden.
     */
    @Override
    protected void initView() {

        scrollView = (ScrollView) this.findViewById(R.id.scrollView);

        fromAddressLayout = (RelativeLayout) this.findViewById(R.id.rl_from_address);
        toAddressLayout = (RelativeLayout) this.findViewById(R.id.rl_to_address);
        loadTimeLayout = (RelativeLayout) this.findViewById(R.id.rl_load_time_1);
        arrivalDateLayout = (RelativeLayout) this.findViewById(R.id.rl_arrival_time);
        nextLayout = (RelativeLayout) this.findViewById(R.id.bt_page2);
        goodsTypeLayout = (RelativeLayout) this.findViewById(R.id.rl_goods_type);
        truckTypeLayout = (RelativeLayout) this.findViewById(R.id.rl_truck_type);
        truckLengthLayout = (RelativeLayout) this.findViewById(R.id.rl_truck_length);
        insuranceText = (TextView) this.findViewById(R.id.tv_insurance);
        remarkLabel = (TextView) this.findViewById(R.id.tv_remark_label);

        fromAddressView = (TextView) this.findViewById(R.id.tv_from_address);
        toAddressView = (TextView) this.findViewById(R.id.tv_to_address);

        fromNameView = (TextView) this.findViewById(R.id.tv_from_name);
        fromPhoneView = (TextView) this.findViewById(R.id.tv_from_phone);
        toNameView = (TextView) this.findViewById(R.id.tv_to_name);
        toPhoneView = (TextView) this.findViewById(R.id.tv_to_phone);

        loadTimeView = (TextView) this.findViewById(R.id.tv_load_time_1);
        truckTypeView = (TextView) this.findViewById(R.id.tv_truck_type);
        truckLengthView = (TextView) this.findViewById(R.id.tv_truck_length);

        arrivalDateView = (TextView) this.findViewById(R.id.tv_load_time_2);

        goodsNameEdit = (EditText) this.findViewById(R.id.et_goods_name);
        goodsTypeView = (TextView) this.findViewById(R.id.tv_goods_type);
        goodsWeightEdit = (EditText) this.findViewById(R.id.et_goods_weight);
        goodsVolumeEdit = (EditText) this.findViewById(R.id.et_goods_volume);
        quoteEdit = (EditText) this.findViewById(R.id.et_quote);
        insuranceCheckBox = (CheckBox) this.findViewById(R.id.cb_insurance);
        taxCheckBox = (CheckBox) this.findViewById(R.id.cb_carry_tax);
        carryCheckBox = (CheckBox) this.findViewById(R.id.cb_pickup_carry);
        remarkEdit = (EditText) this.findViewById(R.id.et_remark);
        submitButton = (FButton) this.findViewById(R.id.bt_post);

        // 司机
        driverPortraitView = (ImageView) this.findViewById(R.id.iv_portrait);
        driverNameView = (TextView) this.findViewById(R.id.tv_name);
        driverRatingBar = (RatingBar) this.findViewById(R.id.rb_assess);
        cartDescView = (TextView) this.findViewById(R.id.tv_cart_desc);
        cooperationTimesView = (TextView) this.findViewById(R.id.tv_cooperation_times);
        fleetCountView = (TextView) this.findViewById(R.id.tv_fleet_count);
        fleetCountLabel = (TextView) this.findViewById(R.id.lb_fleet_count);
        cooperationTimesView = (TextView) this.findViewById(R.id.tv_cooperation_times);

        acceptButton = (FButton) this.findViewById(R.id.bt_accept);
        cancelAssignButton = (FButton) this.findViewById(R.id.bt_cancel_assign);

        // Sized to five to match the five photo cases in onClick and onActivityResult.
        photoViews = new ImageView[5];

        photoViews[0] = (ImageView) this.findViewById(R.id.iv_photo_0);
        photoViews[1] = (ImageView) this.findViewById(R.id.iv_photo_1);
        photoViews[2] = (ImageView) this.findViewById(R.id.iv_photo_2);
        photoViews[3] = (ImageView) this.findViewById(R.id.iv_photo_3);
        photoViews[4] = (ImageView) this.findViewById(R.id.iv_photo_4);

        int length = photoViews.length;
        for (int i = 0; i < length; i++) {
            photoViews[i].setOnClickListener(this);
        }

        driverPanel = (LinearLayout) this.findViewById(R.id.ll_driver_panel);
        driverPanel.setVisibility(View.GONE);
        // Sets the insurance notice once, after insuranceText is bound.
        setInsuranceText(insuranceText);
    }

    /**
     * Reads the launch intent and prefills one side of the form; the other side stays as the
     * layout defines it.
     */
    @Override
    protected void initListener() {

        Intent intent = getIntent();
        if (intent != null) {
            fromAddress = intent.getStringExtra("address");
            fromAddressId = intent.getStringExtra("address_id");
            contactName = intent.getStringExtra("name");
            contactTel = intent.getStringExtra("tel");

            sourceCode = intent.getIntExtra("code", 0);

            // Code 100 fills the origin; its province id is also kept in preferences, and
            // onDestroy clears it.
            if (100 == sourceCode) {
                fromProvinceId = intent.getStringExtra("province_id");

                PreferenceHelper.getInstance().putString("from_province_id", fromProvinceId);

                fromAddressView.setText(fromAddress);
                // The address id goes into the tag so that submitOrder and hasContent no longer
                // see this side as "0".
                fromAddressView.setTag(fromAddressId);

                fromNameView.setText(contactName);
                fromPhoneView.setText(contactTel);
            } else if (200 == sourceCode) {
                toProvinceId = intent.getStringExtra("province_id");

                PreferenceHelper.getInstance().putString("to_province_id", toProvinceId);

                // The same address, id, name and tel extras fill the destination side here; only
                // the province id goes to a different field and preference key.
                toAddressView.setText(fromAddress);
                toAddressView.setTag(fromAddressId);

                toNameView.setText(contactName);
                toPhoneView.setText(contactTel);
            }
        }
    }

    /**
     * Sets the notice as a SpannableString with no spans and enables link movement on the view.
     */
    private void setInsuranceText(TextView insuranceText) {
        SpannableString spanString = new SpannableString("保险由平台统一购买，搬运费用请与司机协商");
        insuranceText.setText(spanString);
        insuranceText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets up the title bar: the back button runs the exit flow and the right button is labelled
     * as a reset.
     */
    @Override
    protected void initData() {
        titleView = (TextView) this.findViewById(R.id.tv_title);
        backButton = (Button) this.findViewById(R.id.bt_back);
        rightButton = (Button) this.findViewById(R.id.bt_refresh);

        titleView.setText(R.string.publish);
        rightButton.setText(R.string.reset);

        backButton.setOnClickListener(new PublishOrderBackListener(this));
        rightButton.setOnClickListener(new PublishOrderNextListener(this));
    }

    /**
     * Returns false only when every picker tag is "0", the name, weight, volume and quote fields
     * are blank after trimming, and no box is checked; remark and photos are not considered. A
     * null tag does not equal "0", so a tag that was never set counts as filled. For example, with
     * everything empty and only insurance checked, the result is true.
     */
    final boolean hasContent() {
        if ("0".equals(fromAddressView.getTag())
                && "0".equals(toAddressView.getTag())
                && "0".equals(loadTimeView.getTag())
                && "0".equals(truckTypeView.getTag())
                && "0".equals(truckLengthView.getTag())
                && "0".equals(arrivalDateView.getTag())
                && TextUtils.isEmpty(goodsNameEdit.getText().toString().trim())
                && "0".equals(goodsTypeView.getTag())
                && TextUtils.isEmpty(goodsWeightEdit.getText().toString().trim())
                && TextUtils.isEmpty(goodsVolumeEdit.getText().toString().trim())
                && TextUtils.isEmpty(quoteEdit.getText().toString().trim())) {

            boolean insurance = insuranceCheckBox.isChecked();
            boolean tax = taxCheckBox.isChecked();
            boolean carry = carryCheckBox.isChecked();

            if (!(insurance || tax || carry)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Confirmation shown when the user leaves with content; the confirm and cancel actions live in
     * the two listeners, which receive this activity.
     */
    final void showDiscardDialog() {
        AlertBuilder alertBuilder = new AlertBuilder(this);
        alertBuilder.setTitle("提示").setMessage("您确认放弃编辑此条运单吗？").setStyle(3)
                .setNegativeButton("取消", new PublishOrderExitCancelListener(this))
                .setPositiveButton("确认", new PublishOrderExitConfirmListener(this)).show2();
    }

    /**
     * Consumes the back key every time: it asks for confirmation when hasContent is true and
     * otherwise finishes at once.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showDiscardDialog();
            } else {
                finish();
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirmation before clearing the form; the confirm listener receives this activity.
     */
    final void showResetDialog() {
        AlertBuilder alertBuilder = new AlertBuilder(this);
        alertBuilder.setTitle("提示").setMessage("您确认重新填写此条运单吗？").setStyle(3)
                .setNegativeButton("取消", new PublishOrderDismissListener2(this))
                .setPositiveButton("确认", new PublishOrderResetListener(this)).show2();
    }

    /**
     * Restores placeholder text, grey colour and "0" tags so that hasContent and submitOrder see
     * every field as empty, and clears photos, the image map and the assigned driver. Fields it
     * does not touch, such as newTruckValue, otherGoodsDesc, goodsTypeCode, loadTimeText and the
     * full-address strings, keep their values.
     */
    @SuppressLint("NewApi")
    final void resetForm() {
        // An empty value makes the bt_page2 check fail and reopens the truck picker without a
        // preselection.
        truckTypeCodes = "";

        fromProvinceId = "";
        toProvinceId = "";

        fromNameView.setText("请填写发货人姓名");
        fromPhoneView.setText("请填写手机号");

        toNameView.setText("请填写收货人姓名");
        toPhoneView.setText("请填写手机号");

        // #999999 is the placeholder grey; chosen values are shown in #333333 by onActivityResult.
        fromNameView.setTextColor(Color.parseColor("#999999"));
        fromPhoneView.setTextColor(Color.parseColor("#999999"));
        toNameView.setTextColor(Color.parseColor("#999999"));
        toPhoneView.setTextColor(Color.parseColor("#999999"));

        fromAddressView.setText("请填写地址");
        fromAddressView.setTextColor(Color.parseColor("#999999"));
        fromAddressView.setTag("0");

        toAddressView.setText("请填写地址");
        toAddressView.setTextColor(Color.parseColor("#999999"));
        toAddressView.setTag("0");

        loadTimeView.setText("请添加装车时间");
        loadTimeView.setTextColor(Color.parseColor("#999999"));
        loadTimeView.setTag("0");

        truckTypeView.setText("请选择所需车型");
        truckTypeView.setTextColor(Color.parseColor("#999999"));
        truckTypeView.setTag("0");

        truckLengthView.setText("请选择车辆长度");
        truckLengthView.setTextColor(Color.parseColor("#999999"));
        truckLengthView.setTag("0");

        arrivalDateView.setText("请选择到货日期");
        arrivalDateView.setTextColor(Color.parseColor("#999999"));
        arrivalDateView.setTag("0");

        goodsNameEdit.setText("");
        goodsNameEdit.setHint("请输入货品名称");

        goodsTypeView.setText("请选择货品类型");
        goodsTypeView.setTextColor(Color.parseColor("#999999"));
        goodsTypeView.setTag("0");

        goodsWeightEdit.setHint("请输入货品吨位");
        goodsVolumeEdit.setHint("请输入货品方位");
        goodsWeightEdit.setText("");
        goodsVolumeEdit.setText("");

        // Puts every photo slot back to the placeholder drawable.
        photoViews[0].setImageResource(R.drawable.lyk_icon441);
        photoViews[1].setImageResource(R.drawable.lyk_icon441);
        photoViews[2].setImageResource(R.drawable.lyk_icon441);
        photoViews[3].setImageResource(R.drawable.lyk_icon441);
        photoViews[4].setImageResource(R.drawable.lyk_icon441);

        quoteEdit.setHint("请输入报价");
        quoteEdit.setText("");

        insuranceCheckBox.setChecked(false);
        taxCheckBox.setChecked(false);
        carryCheckBox.setChecked(false);

        remarkEdit.setText("");
        remarkEdit.setHint("其他备注内容");

        goodsImages.clear();
        driverId = "";
        driverPanel.setVisibility(View.GONE);
    }

    /**
     * Wires the row, submit and driver buttons to onClick, and attaches a text watcher to the
     * remark field.
     */
    @Override
    protected void loadData() {
        fromAddressLayout.setOnClickListener(this);
        toAddressLayout.setOnClickListener(this);
        loadTimeLayout.setOnClickListener(this);
        arrivalDateLayout.setOnClickListener(this);
        nextLayout.setOnClickListener(this);
        goodsTypeLayout.setOnClickListener(this);
        truckTypeLayout.setOnClickListener(this);
        truckLengthLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        acceptButton.setOnClickListener(this);
        cancelAssignButton.setOnClickListener(this);

        remarkEdit.addTextChangedListener(new ItemClickListener2(this));
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.rl_from_address:
                intent = new Intent(context, AddOrSelectAddressActivity.class);
                // Request code 100 marks the origin pick; onActivityResult matches on it.
                startActivityForResult(intent, 100);
                break;

            case R.id.rl_to_address:
                intent = new Intent(context, AddOrSelectAddressActivity.class);
                // Request code 200 marks the destination pick.
                startActivityForResult(intent, 200);
                break;

            // The chosen load time is delivered to LoginCallback, which receives this activity.
            case R.id.rl_load_time_1:
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, 3);
                PubGoodsDateTimePickDialog1.show(this, 0, null, new LoginCallback(this));
                break;

            case R.id.rl_arrival_time:
                // The arrival picker needs a load time first; if loadTimeText does not parse, the
                // picker does not open and only a stack trace is printed.
                if (TextUtils.isEmpty(loadTimeText)) {
                    ToastUtil.show(context, "请先选择装车时间");
                    return;
                }
                calendar = new GregorianCalendar();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                try {
                    Date date = sdf.parse(loadTimeText);
                    calendar.setTime(date);
                    calendar.add(Calendar.MINUTE, 30);
                    PubGoodsDateTimePickDialog1.show(this, 0, null, new PublishOrderDateListener(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;

            case R.id.rl_goods_type:
                intent = new Intent(context, SelectGoodsTypeActivity.class);
                // Passes the previous choice so the picker can show it; on the first pick no
                // extras are sent.
                if (!TextUtils.isEmpty(goodsTypeCode)) {
                    intent.putExtra("code", goodsTypeCode);
                    intent.putExtra("desc", otherGoodsDesc);
                    intent.putExtra("is_other", goodsIsOther);
                }
                startActivityForResult(intent, 300);
                break;

            case R.id.rl_truck_type:
                intent = new Intent(context, SelectTruckTypeActivity.class);
                if (!TextUtils.isEmpty(truckTypeCodes)) {
                    // The stored comma-separated codes are sent to the picker as a String array.
                    intent.putExtra("code", truckTypeCodes.split(","));
                    intent.putExtra("new_truck", newTruckValue);
                }
                startActivityForResult(intent, 400);
                break;

            case R.id.rl_truck_length:
                intent = new Intent(context, SelectTruckLengthActivity.class);
                startActivityForResult(intent, 500);
                break;

            // Checks origin, destination and truck type, in that order, before opening driver
            // assignment with both province ids and the truck codes.
            case R.id.bt_page2:
                if ("0".equals(fromAddressView.getTag())) {
                    ToastUtil.show(context, "请填写发货信息");
                    scrollView.scrollTo(0, 0);
                    return;
                }

                if ("0".equals(toAddressView.getTag())) {
                    ToastUtil.show(context, "请填写收货信息");
                    scrollView.scrollTo(0, 0);
                    return;
                }

                if (TextUtils.isEmpty(truckTypeCodes)) {
                    ToastUtil.show(context, "请选择需求车型");
                    scrollView.scrollTo(0, 0);
                    return;
                }

                intent = new Intent();
                intent.putExtra("from_province_id", fromProvinceId);
                intent.putExtra("to_province_id", toProvinceId);
                intent.putExtra("car_type", truckTypeCodes);
                intent.setClass(context, PublishAssignedDriverBetaActivity.class);
                startActivity(intent);
                break;

            case R.id.bt_post:
                submitOrder();
                break;

            case R.id.iv_photo_0:
                // The slot's request code is stored before the popup opens; the popup listeners
                // receive this activity.
                currentRequestCode = ADD_PHOTO_1;
                showPhotoPopup(photoViews[0]);
                break;
            case R.id.iv_photo_1:
                currentRequestCode = ADD_PHOTO_2;
                showPhotoPopup(photoViews[1]);
                break;
            case R.id.iv_photo_2:
                currentRequestCode = ADD_PHOTO_3;
                showPhotoPopup(photoViews[2]);
                break;
            case R.id.iv_photo_3:
                currentRequestCode = ADD_PHOTO_4;
                showPhotoPopup(photoViews[3]);
                break;
            case R.id.iv_photo_4:
                currentRequestCode = ADD_PHOTO_5;
                showPhotoPopup(photoViews[4]);
                break;
            default:
                break;
        }
    }

    /**
     * Checks fields top to bottom and stops at the first failure with a toast; failures in the
     * upper part also scroll to the top, while weight, volume and quote failures do not. Only when
     * every check passes does it build the parameter map and post it.
     */
    private void submitOrder() {
        Object fromAddressTag = fromAddressView.getTag();
        if ("0".equals(fromAddressTag)) {
            ToastUtil.show(context, "请添加发货信息");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object toAddressTag = toAddressView.getTag();
        if ("0".equals(toAddressTag)) {
            ToastUtil.show(context, "请添加收货信息");
            scrollView.scrollTo(0, 0);
            return;
        }

        String fromName = fromAddressView.getText().toString().trim();
        String toName = toAddressView.getText().toString().trim();
        // Compares the displayed address texts, so two different ids with the same text are still
        // rejected.
        if (fromName.equals(toName)) {
            ToastUtil.show(context, "发货地与收货地地址不能相同");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object loadTimeTag = loadTimeView.getTag();
        if ("0".equals(loadTimeTag)) {
            ToastUtil.show(context, "请添加装车时间");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object truckTypeTag = truckTypeView.getTag();
        if ("0".equals(truckTypeTag)) {
            ToastUtil.show(context, "请选择所需车型");
            scrollView.scrollTo(0, 0);
            return;
        }

        String truckLengthText = truckLengthView.getText().toString().trim();
        Object truckLengthTag = truckLengthView.getTag();
        if ("0".equals(truckLengthTag)) {
            ToastUtil.show(context, "请添加车辆长度");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object arrivalTag = arrivalDateView.getTag();
        if ("0".equals(arrivalTag)) {
            ToastUtil.show(context, "请添加到货日期");
            scrollView.scrollTo(0, 0);
            return;
        }

        // Both tags are parsed with the same pattern and Locale.CHINA, then divided by 1000 to
        // give seconds.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            deliveryTime = sdf.parse(loadTimeTag.toString()).getTime() / 1000;
            arrivalTime = sdf.parse(arrivalTag.toString()).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtil.show(context, "格式时间发送异常");
            return;
        }

        // Arrival must be strictly later; equal times are rejected too.
        if (arrivalTime <= deliveryTime) {
            ToastUtil.show(context, "到货日期请勿早于或等于装车时间");
            return;
        }

        String goodsNameText = goodsNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(goodsNameText)) {
            ToastUtil.show(context, "请输入货品名称");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object goodsTypeTag = goodsTypeView.getTag();
        if ("0".equals(goodsTypeTag)) {
            ToastUtil.show(context, "请添加货品类型");
            scrollView.scrollTo(0, 0);
            return;
        }

        // 货品吨位
        String goodsWeightText = goodsWeightEdit.getText().toString().trim();
        if (TextUtils.isEmpty(goodsWeightText)) {
            ToastUtil.show(context, "请输入货品吨位");
            return;
        }

        // 货品方位
        String goodsVolumeText = goodsVolumeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(goodsVolumeText)) {
            ToastUtil.show(context, "请输入货品方位");
            return;
        }

        try {
            // A weight above 200 is rejected and exactly 200 passes; non-numeric text such as
            // "12t" gets the same message as empty input.
            if (Double.parseDouble(goodsWeightText) > 200) {
                ToastUtil.show(context, "货品吨位不能超过200吨");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(context, "请输入货品吨位");
            return;
        }

        try {
            // Same bound for volume: values up to and including 200 pass.
            if (Double.parseDouble(goodsVolumeText) > 200) {
                ToastUtil.show(context, "货品方位不能超过200方");
                return;
            }
        } catch (NumberFormatException e) {
            ToastUtil.show(context, "请输入货品方位");
            return;
        }

        // 货源报价
        String quoteText = quoteEdit.getText().toString().trim();
        // The quote is required but not parsed, so any non-empty text is sent.
        if (TextUtils.isEmpty(quoteText)) {
            ToastUtil.show(context, "请输入报价");
            return;
        }

        // 备注
        String remarkText = remarkEdit.getText().toString().trim();

        boolean needInsurance = insuranceCheckBox.isChecked();
        boolean needTax = taxCheckBox.isChecked();
        boolean needCary = carryCheckBox.isChecked();

        Map<String, String> params = new HashMap<String, String>();
        // form_token and time come from two separate clock reads; sign and token default to an
        // empty string when not stored.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        // driver_id

        if (!TextUtils.isEmpty(driverId)) {
            params.put("driver_id", driverId);
        }

        // 发货地点ID
        params.put("consignor_address_id", fromAddressTag.toString());

        // 收货地点ID
        params.put("consignee_address_id", toAddressTag.toString());

        // 要求装货日期
        params.put("goods_delivery_date", deliveryTime + "");

        // 预计到达日期
        params.put("goods_arrival_date", arrivalTime + "");

        // 其他车型
        if (null != newTruckValue) {
            params.put("cart_other_input", newTruckValue);
        }

        // 如果选择'其他'的货品类型
        if (null != otherGoodsDesc) {
            params.put("other_goods_attr_input", otherGoodsDesc);
        }

        // 车型选择
        params.put("cart_type", truckTypeTag.toString());

        // 货物名称
        params.put("goods_name", goodsNameText);

        // 货物方位
        params.put("volume", goodsVolumeText);

        // 货物吨位
        params.put("weight", goodsWeightText);

        // 备注
        params.put("remark", remarkText);

        // 货源报价
        params.put("consignor_quote", quoteText);

        // 是否购买保险
        if (needInsurance) {
            params.put("need_insurance", "1");
        } else {
            params.put("need_insurance", "2");
        }

        // 提货时是否需要搬运货物
        if (needCary) {
            params.put("need_carry", "1");
        } else {
            params.put("need_carry", "2");
        }

        // 是否含有税金
        if (needTax) {
            params.put("include_tax", "1");
        } else {
            params.put("include_tax", "2");
        }

        // 货品属性
        params.put("goods_attr", goodsTypeTag.toString());

        // 车长
        params.put("cart_length", truckLengthText);

        // 参考车长Id
        params.put("cart_length_id", truckLengthTag.toString());

        // Numbers the images from 0; for example, two stored images become goods_images[0] and
        // goods_images[1].
        int index = 0;
        for (Map.Entry<String, String> entry : goodsImages.entrySet()) {
            Object value = entry.getValue();
            params.put("goods_images[" + index++ + "]", value.toString());
        }

        // The response is handled by PublishOrderCallback, which receives this activity.
        NetworkManager.postForm("https://api.example/orders/createOrder", params, new PublishOrderCallback(this), "complete_personal_profile_post", context);
    }

    /**
     * Request codes for the five photo slots, kept apart from the picker codes 100 to 500.
     */
    private static final int ADD_PHOTO_1 = 10001;
    private static final int ADD_PHOTO_2 = 10002;
    private static final int ADD_PHOTO_3 = 10003;
    private static final int ADD_PHOTO_4 = 10004;
    private static final int ADD_PHOTO_5 = 10005;

    /**
     * Checked in onActivityResult: 1 means the image is the camera file at imageCacheDir +
     * imageFileName; any other value means data carries a "result" list of Uris.
     */
    int photoSouce = 0;

    /**
     * Holds the request code of the photo slot last tapped.
     */
    int currentRequestCode = 0;

    /**
     * Each request code is handled by its own if block, and only results with RESULT_OK are
     * applied; these branches read data without a null check.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {

            String fullAddress = data.getStringExtra("full_address");
            String fullAddressId = data.getStringExtra("full_address_id");

            fromFullAddress = fullAddress;

            String name = data.getStringExtra("name");
            String tel = data.getStringExtra("tel");
            fromProvinceId = data.getStringExtra("province_id");

            // Runs after fromFullAddress is updated but before the views change, so a rejected
            // pick leaves the form's origin views and tag as they were.
            if (!(TextUtils.isEmpty(fromFullAddress) || TextUtils.isEmpty(toFullAddress)) && fromFullAddress.equals(toFullAddress)) {
                ToastUtil.show(context, "发货地址和收货地址不能一致");
                return;
            }

            // Saves the picked address id under the from_province_id preference key; onDestroy
            // resets it to empty.
            PreferenceHelper.getInstance().putString("from_province_id", fullAddressId);

            fromAddressView.setText(fullAddress);
            fromAddressView.setTag(fullAddressId);

            fromNameView.setText(name);
            fromPhoneView.setText(tel);

            // Switches from the placeholder grey to the colour used for chosen values.
            fromAddressView.setTextColor(Color.parseColor("#333333"));
            fromNameView.setTextColor(Color.parseColor("#333333"));
            fromPhoneView.setTextColor(Color.parseColor("#333333"));
        }

        if (requestCode == 200 && resultCode == RESULT_OK) {

            String fullAddress = data.getStringExtra("full_address");
            String fullAddressId = data.getStringExtra("full_address_id");

            toFullAddress = fullAddress;

            String name = data.getStringExtra("name");
            String tel = data.getStringExtra("tel");
            toProvinceId = data.getStringExtra("province_id");

            // The same duplicate check, now run after toFullAddress is updated.
            if (!(TextUtils.isEmpty(fromFullAddress) || TextUtils.isEmpty(toFullAddress)) && fromFullAddress.equals(toFullAddress)) {
                ToastUtil.show(context, "发货地址和收货地址不能一致");
                return;
            }

            PreferenceHelper.getInstance().putString("to_province_id", fullAddressId);

            toAddressView.setText(fullAddress);
            toAddressView.setTag(fullAddressId);

            toNameView.setText(name);
            toPhoneView.setText(tel);

            toAddressView.setTextColor(Color.parseColor("#333333"));
            toNameView.setTextColor(Color.parseColor("#333333"));
            toPhoneView.setTextColor(Color.parseColor("#333333"));
        }

        // desc is stored as otherGoodsDesc only when the "other" type is chosen; a later normal
        // pick leaves the earlier text in place, and submitOrder sends it whenever it is non-null.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            String desc = data.getStringExtra("desc");
            String id = data.getStringExtra("id");
            boolean isOther = data.getBooleanExtra("is_other", false);

            goodsTypeView.setText(desc);
            goodsTypeView.setTextColor(Color.parseColor("#333333"));
            goodsTypeCode = id;
            if (isOther) {
                otherGoodsDesc = desc;
            }
            goodsIsOther = isOther;
            goodsTypeView.setTag(id);
        }

        // The display shows desc alone, or desc, a space and the extra type when one was entered.
        if (requestCode == 400 && resultCode == RESULT_OK) {
            truckTypeCodes = data.getStringExtra("upload");
            String desc = data.getStringExtra("desc");
            // truckTypeCodes holds the picker's comma-separated codes, and they are split again
            // when the picker is reopened.
            newTruckValue = data.getStringExtra("new_truck");
            if (TextUtils.isEmpty(newTruckValue)) {
                truckTypeView.setText(desc);
            } else {
                truckTypeView.setText(desc + " " + newTruckValue);
            }
            truckTypeView.setTextColor(Color.parseColor("#333333"));
            truckTypeView.setTag(truckTypeCodes);
        }

        // The length text is shown and the id goes into the tag; submitOrder sends both.
        if (requestCode == 500 && resultCode == RESULT_OK) {
            String desc = data.getStringExtra("desc");
            String id = data.getStringExtra("id");
            truckLengthView.setText(desc);
            truckLengthView.setTextColor(Color.parseColor("#333333"));
            truckLengthView.setTag(id);
        }

        // Slot 1. A camera pick uploads the fixed capture path; a gallery pick uploads only the
        // first Uri in the list, and an empty or missing list uploads nothing.
        if (requestCode == ADD_PHOTO_1 && resultCode == RESULT_OK) {
            if (1 == photoSouce) {
                pendingImagePath = imageCacheDir + imageFileName;
                uploadPhoto(pendingImagePath, "1");
            } else {
                List<Uri> pathList = data.getParcelableArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    uploadPhoto(pathList.get(0).getPath(), "1");
                }
            }

        }

        // Slot 2: same flow as slot 1, with ctype "2".
        if (requestCode == ADD_PHOTO_2 && resultCode == RESULT_OK) {
            if (1 == photoSouce) {
                pendingImagePath = imageCacheDir + imageFileName;
                uploadPhoto(pendingImagePath, "2");
            } else {
                List<Uri> pathList = data.getParcelableArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    uploadPhoto(pathList.get(0).getPath(), "2");
                }
            }

        }

        // Slot 3, ctype "3".
        if (requestCode == ADD_PHOTO_3 && resultCode == RESULT_OK) {
            if (1 == photoSouce) {
                pendingImagePath = imageCacheDir + imageFileName;
                uploadPhoto(pendingImagePath, "3");
            } else {
                List<Uri> pathList = data.getParcelableArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    uploadPhoto(pathList.get(0).getPath(), "3");
                }
            }

        }

        // Slot 4, ctype "4".
        if (requestCode == ADD_PHOTO_4 && resultCode == RESULT_OK) {
            if (1 == photoSouce) {
                pendingImagePath = imageCacheDir + imageFileName;
                uploadPhoto(pendingImagePath, "4");
            } else {
                List<Uri> pathList = data.getParcelableArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    uploadPhoto(pathList.get(0).getPath(), "4");
                }
            }

        }

        // Slot 5, ctype "5".
        if (requestCode == ADD_PHOTO_5 && resultCode == RESULT_OK) {
            if (1 == photoSouce) {
                pendingImagePath = imageCacheDir + imageFileName;
                uploadPhoto(pendingImagePath, "5");
            } else {
                List<Uri> pathList = data.getParcelableArrayListExtra("result");
                if (pathList != null && !pathList.isEmpty()) {
                    uploadPhoto(pathList.get(0).getPath(), "5");
                }
            }

        }

    }

    /**
     * Decodes a downsampled bitmap and saves it as a new file. It uploads that copy when saving
     * returns a non-empty path, and otherwise, or when decoding returns null, it uploads the
     * original file. Any exception shows a retry toast instead of uploading.
     */
    public void uploadPhoto(String path, String ctype) {
        try {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(path);
            if (bitmap != null) {
                String changedImagePath = BitmapUtils.saveBitmap(context, bitmap);

                if (!"".equals(changedImagePath)) {
                    uploadedImagePaths.add(changedImagePath);
                    uploadImage(changedImagePath, ctype);
                } else {
                    uploadImage(path, ctype);
                }
            } else {
                uploadImage(path, ctype);
            }
        } catch (Exception e) {
            ToastUtil.show(context, "上传异常，请重试");
            e.printStackTrace();
        }
    }

    /**
     * Sends the file as a multipart "image" field with the slot's ctype and the auth fields;
     * UploadImageCallback receives the ctype and path. Returns imageUploading as it stands, which
     * this method does not change.
     */
    private boolean uploadImage(String path, String ctype) {
        RequestParam[] requestParams = new RequestParam[]{
                new RequestParam("ctype", ctype),
                new RequestParam("form_token", System.currentTimeMillis() + ""),
                new RequestParam("time", System.currentTimeMillis() + ""),
                new RequestParam("sign", PreferenceHelper.getInstance().getString("sign", "")),
                new RequestParam("token", PreferenceHelper.getInstance().getString("token", "")),
        };
        NetworkManager.getMultipart().upload("https://api.example/upload/uploadOrderImage", "image", new File(path), requestParams, new UploadImageCallback(this, ctype, path), "post_single_file", context);
        return imageUploading;
    }

    /**
     * Unregisters from EventBus and blanks both province preferences, so values saved by this
     * screen do not outlast it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        PreferenceHelper.getInstance().putString("from_province_id", "");
        PreferenceHelper.getInstance().putString("to_province_id", "");
    }

    /**
     * Delivered by EventBus on the main thread. Code 100 updates the origin and 200 the
     * destination, with the same duplicate check as onActivityResult; unlike that path, the text
     * colours are left unchanged.
     */
    public void onEventMainThread(EventAddress eventAddress) {
        if (eventAddress != null) {

            if (100 == eventAddress.getCode()) {
                String fullAddress = eventAddress.getAddress();
                String fullAddressId = eventAddress.getId();

                // The event's address id is stored as the province id here.
                fromProvinceId = fullAddressId;

                fromFullAddress = fullAddress;

                if (!(TextUtils.isEmpty(fromFullAddress) || TextUtils.isEmpty(toFullAddress)) && fromFullAddress.equals(toFullAddress)) {
                    ToastUtil.show(context, "发货地址和收货地址不能一致");
                    return;
                }

                PreferenceHelper.getInstance().putString("from_province_id", fullAddressId);

                fromAddressView.setText(fullAddress);
                fromAddressView.setTag(fullAddressId);

                fromNameView.setText(eventAddress.getName());
                fromPhoneView.setText(eventAddress.getPhone());
            } else if (200 == eventAddress.getCode()) {
                String fullAddress = eventAddress.getAddress();
                String fullAddressId = eventAddress.getId();

                toProvinceId = fullAddressId;

                toFullAddress = fullAddress;

                if (!(TextUtils.isEmpty(fromFullAddress) || TextUtils.isEmpty(toFullAddress)) && fromFullAddress.equals(toFullAddress)) {
                    ToastUtil.show(context, "发货地址和收货地址不能一致");
                    return;
                }

                // Saves the same id, held in toProvinceId, under the to_province_id preference
                // key.
                PreferenceHelper.getInstance().putString("to_province_id", toProvinceId);

                toAddressView.setText(fullAddress);
                toAddressView.setTag(fullAddressId);

                toNameView.setText(eventAddress.getName());
                toPhoneView.setText(eventAddress.getPhone());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the driver panel and fills it from the event payload. A FleetData payload uses the
     * fleet layout, and any other payload is treated as DriverData.
     */
    public void onEventMainThread(EventObject eventObject) {
        if (eventObject != null) {
            driverPanel.setVisibility(View.VISIBLE);
            Object obj = eventObject.getObj();
            if (obj instanceof AssignedDriver.Data.FleetDriversList.FleetData) {
                AssignedDriver.Data.FleetDriversList.FleetData fleetData = (AssignedDriver.Data.FleetDriversList.FleetData) obj;
                // The portrait path is appended to the server host and loaded at 100 by 100 pixels
                // with centre cropping.
                Picasso
                        .with(context)
                        .load("https://api.example" + fleetData.portrait)
                        .placeholder(R.drawable.head_photo)
                        .resize(100, 100)
                        .centerCrop()
                        .into(driverPortraitView);
                driverNameView.setText(fleetData.real_name);

                // The rating is set only for a non-empty assess value; otherwise the bar keeps its
                // earlier rating.
                if (null != fleetData.assess && !"".equals(fleetData.assess)) {
                    driverRatingBar.setRating(Float.parseFloat(fleetData.assess));
                }
                cooperationTimesView.setText(fleetData.cooperation_times);
                cartDescView.setText(fleetData.cart_desc);
                driverId = fleetData.driver_id;
                // Replaces the buttons' listeners so that accept and cancel act on this driver.
                acceptButton.setOnClickListener(new FleetDriverCallListener(this, fleetData));
                cancelAssignButton.setOnClickListener(new PublishOrderReloadListener(this));
            } else {
                AssignedDriver.Data.DriversList.DriverData driverData = (AssignedDriver.Data.DriversList.DriverData) obj;

                // A single driver has no fleet count or cooperation count, so those views are
                // hidden.
                fleetCountView.setVisibility(View.GONE);
                fleetCountLabel.setVisibility(View.GONE);
                cooperationTimesView.setVisibility(View.GONE);

                Picasso
                        .with(context)
                        .load("https://api.example" + driverData.portrait)
                        .placeholder(R.drawable.me_icon320)
                        .resize(100, 100)
                        .centerCrop()
                        .into(driverPortraitView);
                driverNameView.setText(driverData.real_name);

                if (null != driverData.assess && !"".equals(driverData.assess)) {
                    driverRatingBar.setRating(Float.parseFloat(driverData.assess));
                }
                cartDescView.setText(driverData.cart_desc);
                driverId = driverData.driver_id;

                acceptButton.setOnClickListener(new DriverCallListener(this, driverData));
                cancelAssignButton.setOnClickListener(new PublishOrderRefreshListener(this));
            }
        }
    }

    /**
     * Confirmation before removing the assigned driver; both listeners receive this activity.
     */
    final void showCancelAssignDialog() {
        AlertBuilder alertBuilder = new AlertBuilder(context);
        alertBuilder.setTitle("提示").setMessage("您确认取消指派吗？").setStyle(3)
                .setNegativeButton("取消", new PublishOrderCancelDialogListener(this))
                .setPositiveButton("确认", new PublishOrderConfirmDialogListener(this)).show2();
    }

    /**
     * After this call, submitOrder omits driver_id because driverId is empty.
     */
    final void clearAssignedDriver() {
        driverPanel.setVisibility(View.GONE);
        driverId = "";
    }

    /**
     * Created on first use and reused for every photo slot.
     */
    PopupWindow popupWindow;

    /**
     * Shows a full-screen, focusable popup centred in the window; a background drawable is set so
     * that outside touches can dismiss it.
     */
    private void showPhotoPopup(View parent) {
        if (popupWindow == null) {
            View view = View.inflate(context, R.layout.popup, null);
            popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPop(view);
        }
        popupWindow.setAnimationStyle(android.R.style.Animation_InputMethod);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /**
     * Binds the popup's camera, gallery and cancel entries; each listener receives this activity.
     */
    public void initPop(View popview) {
        popupCameraText = (TextView) popview.findViewById(R.id.tv_popup_camera);
        popupAlbumText = (TextView) popview.findViewById(R.id.tv_popup_album);
        popupCancelLayout = (LinearLayout) popview.findViewById(R.id.ll_popup_cancel);

        popupCameraText.setOnClickListener(new TakePhotoListener(this));
        popupAlbumText.setOnClickListener(new PickGalleryListener(this));
        popupCancelLayout.setOnClickListener(new PublishOrderDismissListener(this));
    }
}
