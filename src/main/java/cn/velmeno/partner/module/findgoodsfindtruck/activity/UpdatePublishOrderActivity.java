/*
 * Lets the user edit an already published freight order: the order number arrives in the launching
 * intent, its stored data is fetched from the server and filled into the form, and the user then
 * changes fields and submits them back. Each field's chosen value lives in its view's tag, with
 * "0" meaning nothing chosen, and submitOrder, hasUnsavedInput and resetForm all read or set those
 * tags. Picker screens report back through onActivityResult by request code, while address and
 * driver choices can also arrive as EventBus events. Goods photos are uploaded one slot at a time,
 * and the server paths are kept in goodsImageUrls under the slot keys "1" to "5". The activity
 * registers with EventBus in initBundle and unregisters in onDestroy.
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
import cn.velmeno.partner.model.UpdateOrder;
import cn.velmeno.partner.model.event.EventAddress;
import cn.velmeno.partner.model.event.EventObject;
import cn.velmeno.partner.ui.LoadingLayout;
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
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 修改发布运单
 */

public class UpdatePublishOrderActivity extends BaseFragmentActivity implements View.OnClickListener {
    /**
     * Read from the intent's is_success_close extra, which defaults to true when the extra is
     * absent.
     */
    boolean closeOnSuccess;
    /**
     * Read from the intent's close_obj extra, which defaults to 0.
     */
    int closeObject;
    /**
     * Read by fillOrderData, which does nothing while this is null.
     */
    UpdateOrder order;//需要更新的运单信息

    LoadingLayout loadingLayout;

    //头部区域
    TextView titleTextView;
    ImageView backImage;
    private Button retryButton;
    private TextView titleView;
    private Button backButton;
    private Button confirmButton;

    ScrollView scrollView;
    //发货信息
    private RelativeLayout consignorLayout;//发货地址布局-头部
    private TextView consignorAddressView;//发货地址
    private TextView consignorNameView;
    private TextView consignorPhoneView;

    //收货人信息
    private RelativeLayout consigneeLayout;//收货地址布局-头部
    private TextView consigneeAddressView;//收货地址
    private TextView consigneeNameView;
    private TextView consigneePhoneView;

    //时间信息
    private RelativeLayout loadTimeLayout;//装车时间段布局-头部
    TextView loadTimeView;//装车时间段
    private RelativeLayout arriveDateLayout;//到货日期布局-头部
    TextView arriveDateView;//到货日期
    /**
     * Must parse as "yyyy-MM-dd HH:mm" before the arrival date picker will open.
     */
    String loadTimeValue;//已选择的装车时间

    //需求车型
    private RelativeLayout carTypeLayout;//要求车型布局-头部
    private TextView carTypeView;//要求车型
    private RelativeLayout carLengthLayout;//车辆长度布局-头部
    private TextView carLengthView;//车辆长度

    //货物信息
    private RelativeLayout goodsTypeLayout;//货物类型布局-头部
    private TextView goodsTypeView;//货物类型
    private EditText goodsNameEdit;//具体物品
    private EditText goodsWeightEdit;//货物吨位
    private EditText goodsVolumeEdit;//货物方位
    ImageView[] goodsImageViews;//货物图片

    private RelativeLayout previewLayout;

    //补充
    private EditText quoteEdit;//发货人报价
    private CheckBox taxCheckBox;//含税选择
    private CheckBox insuranceCheckBox;//是否需要保险
    private CheckBox carryCheckBox;//是否需要搬运
    EditText remarkEdit;//其他备注

    //提交
    TextView tipView;//下单提示信息
    private FButton submitButton;//确认发布/修改

    private LinearLayout driverLayout;//指定车布局，司机布局
    private ImageView driverPortraitView;//司机头像
    private TextView driverNameView;//司机姓名
    private RatingBar driverRatingBar;//司机好评水平
    private TextView cooperationTimesView;//合作次数
    private TextView driverCartDescView;//车辆描述
    private TextView fleetInfoView;//车队信息
    private TextView driverExtraView;//额外信息
    private FButton chooseDriverButton;//更换司机
    private FButton cancelDriverButton;//取消指派

    //协议
    private TextView protocolView;

    //数据
    private String carTypeCode;
    /**
     * Taken from the intent's order_sn extra and sent both when the order is loaded and when it is
     * submitted.
     */
    private String orderSn;//运单号
    private String addressText;//返回的地址描述
    private String consignorProvinceId;//发货地址的省份ID
    private String consigneeProvinceId;//收货地址的省份ID
    private String addressId;//选择的地址ID
    /**
     * 100 marks the intent's address as the consignor's and 200 as the consignee's; any other
     * value fills neither side.
     */
    private int addressCode;//地址类型码
    private String contactName;
    private String contactTel;
    /**
     * Seconds since the epoch, worked out only inside submitOrder.
     */
    private long deliveryTimestamp = 0;//发货日期的时间戳
    private long arriveTimestamp = 0;//到货日期的时间戳
    boolean uploadOk;//是否上传成功
    /**
     * Gets the path of each resized copy that handlePickedImage saved before uploading it.
     */
    private List<String> uploadedImagePaths = new ArrayList<String>();//用于保存上传过的图片地址
    AlertDialog dialog;
    //保存图片的url
    HashMap<String, String> goodsImageUrls = new HashMap<String, String>();
    /**
     * An empty string means no driver is assigned, and submitOrder then leaves driver_id out of
     * the request.
     */
    private String driverId = "";

    //图片选择弹窗
    private TextView popupCameraView;
    private TextView popupGalleryView;
    private LinearLayout popupCancelView;
    /**
     * Created on first use by showImagePopup and reused afterwards.
     */
    PopupWindow imagePopup;

    /**
     * When this is 1, onActivityResult builds the photo path from imagePathPrefix and
     * imageFileName and ignores the result Intent's "result" list.
     */
    int imageSourceMode = 0;//为1时使用拍照生成的图片路径
    /**
     * Holds 10001 to 10005, one code per image slot, so the returned result can be matched to the
     * right slot.
     */
    int pendingRequestCode = 0;//当前选择图片对应的请求码
    String imagePathPrefix;
    String imageFileName;
    private String imagePath;

    /**
     * Sends each tapped row to its picker or action. Request codes 100 and 200 are the two
     * addresses, 300 is goods type, 400 is car type and 500 is car length; their results come back
     * through onActivityResult.
     */
    @Override
    public void onClick(View v) {//点击事件
        Intent intent;
        Calendar calendar;
        switch (v.getId()) {
            case R.id.loading_push_rl_choose_consignor:
                intent = new Intent(context, AddOrSelectAddressActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.loading_push_rl_choose_consignee:
                intent = new Intent(context, AddOrSelectAddressActivity.class);
                startActivityForResult(intent, 200);
                break;
            case R.id.loading_push_rl_choose_loading_time: {
                // The date-time dialog receives null where a start time would go, so this calendar
                // value does not limit what the user can pick.
                calendar = Calendar.getInstance();
                calendar.add(Calendar.HOUR, 3);
                PubGoodsDateTimePickDialog1.show(this, 0, null, new DateSelectCallback(this));
            }
            break;
            case R.id.loading_push_rl_choose_arrive_date: {
                // The arrival date can only be chosen after a load time exists, because the load
                // time is parsed first.
                if (TextUtils.isEmpty(loadTimeValue)) {
                    ToastUtil.show(context, "请先选择装车时间");
                    return;
                }
                GregorianCalendar calendar2 = new GregorianCalendar();
                DateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
                try {
                    //限制弹出时间
                    calendar2.setTime(simpleDateFormat.parse(loadTimeValue));
                    calendar2.add(Calendar.MINUTE, 30);
                    PubGoodsDateTimePickDialog1.show(this, 0, null, new ArriveDateSelectCallback(this));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.loading_push_rl_choose_goods_type:
                intent = new Intent(context, SelectGoodsTypeActivity.class);
                startActivityForResult(intent, 300);
                break;
            case R.id.loading_push_rl_choose_need_type://选择车型
                intent = new Intent(context, SelectTruckTypeActivity.class);
                // carTypeCode is a comma-separated list, so "3,7" is passed as the array {"3","7"}
                // to preselect those types in the picker.
                if (!TextUtils.isEmpty(carTypeCode)) {
                    intent.putExtra("code", carTypeCode.split(","));
                }
                startActivityForResult(intent, 400);
                break;
            case R.id.loading_push_rl_choose_truck_length://选择长度
                intent = new Intent(context, SelectTruckLengthActivity.class);
                startActivityForResult(intent, 500);
                break;
            case R.id.loading_push_rl_preview://为单另外指派司机
                intent = new Intent();

                Object sTag = consignorAddressView.getTag();//发货信息--地址ID
                // Both address checks compare the tag with "0", so a tag that was never set (null)
                // passes them.
                if ("0".equals(sTag)) {
                    ToastUtil.show(context, "请填写发货信息");
                    scrollView.scrollTo(0, 0);
                    return;
                }
                Object tTag = consigneeAddressView.getTag();//收货信息--地址ID
                if ("0".equals(tTag)) {
                    ToastUtil.show(context, "请填写收货信息");
                    scrollView.scrollTo(0, 0);
                    return;
                }
                if (TextUtils.isEmpty(carTypeCode)) {
                    ToastUtil.show(context, "请选择需求车型");
                    scrollView.scrollTo(0, 0);
                    return;
                }

                // The driver-assignment screen is started without asking for a result; the chosen
                // driver arrives later through onEventMainThread(EventObject).
                intent.putExtra("from_province_id", consignorProvinceId);
                intent.putExtra("to_province_id", consigneeProvinceId);
                intent.putExtra("car_type", carTypeCode);
                intent.setClass(context, PublishAssignedDriverBetaActivity.class);

                startActivity(intent);
                break;
            case R.id.loading_push_tv_submit_info://确认发布
                submitOrder();
                break;
            case R.id.add_goods_tv_goods_img_handle_1:
                // The slot's request code is recorded before the popup opens, so the camera or
                // gallery result can be routed to that slot's ctype.
                pendingRequestCode = 10001;
                showImagePopup(goodsImageViews[0]);
                break;
            case R.id.add_goods_tv_goods_img_handle_2:
                pendingRequestCode = 10002;
                showImagePopup(goodsImageViews[1]);
                break;
            case R.id.add_goods_tv_goods_img_handle_3:
                pendingRequestCode = 10003;
                showImagePopup(goodsImageViews[2]);
                break;
            case R.id.add_goods_tv_goods_img_handle_4:
                pendingRequestCode = 10004;
                showImagePopup(goodsImageViews[3]);
                break;
            case R.id.add_goods_tv_goods_img_handle_5:
                pendingRequestCode = 10005;
                showImagePopup(goodsImageViews[4]);
                break;
            default:
                break;
        }
    }

    /**
     * Runs before the form is used: it sets the layout and registers for EventBus, so the
     * onEventMainThread handlers can receive address and driver events until onDestroy
     * unregisters.
     */
    @Override
    protected void initBundle(Bundle savedInstanceState) {
        setContentView(R.layout.activity_update_publish_order);
        EventBus.getDefault().register(this);
        // The camera writes into the same folder PublishOrderActivity uses.
        imagePathPrefix = Environment.getExternalStorageDirectory() + "/E-truck/cache/";
        new File(imagePathPrefix).mkdirs();
    }

    /**
     * Binds every form view, makes the five image slots clickable through onClick, and hides the
     * driver panel until a driver event arrives.
     */
    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_push_loading_layout);
        scrollView = (ScrollView) findViewById(R.id.loading_push_sv_container);
        consignorLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_consignor);
        consigneeLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_consignee);
        loadTimeLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_loading_time);
        arriveDateLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_arrive_date);
        previewLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_preview);
        goodsTypeLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_goods_type);
        carTypeLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_need_type);
        carLengthLayout = (RelativeLayout) findViewById(R.id.loading_push_rl_choose_truck_length);

        protocolView = (TextView) findViewById(R.id.loading_push_tv_protocol);
        tipView = (TextView) findViewById(R.id.loading_push_tv_submit_verify_code_tip);
        consignorAddressView = (TextView) findViewById(R.id.loading_push_tv_consignor);
        consigneeAddressView = (TextView) findViewById(R.id.loading_push_tv_consignee);
        consignorNameView = (TextView) findViewById(R.id.loading_push_tv_consignor_name);
        consignorPhoneView = (TextView) findViewById(R.id.loading_push_tv_consignor_phone);
        consigneeNameView = (TextView) findViewById(R.id.loading_push_tv_consignee_name);
        consigneePhoneView = (TextView) findViewById(R.id.loading_push_tv_consignee_phone);
        loadTimeView = (TextView) findViewById(R.id.loading_push_tv_loading_time);
        carTypeView = (TextView) findViewById(R.id.loading_push_tv_choose_need_type);
        carLengthView = (TextView) findViewById(R.id.loading_push_tv_choose_truck_length);
        arriveDateView = (TextView) findViewById(R.id.loading_push_tv_arrive_time);
        goodsNameEdit = (EditText) findViewById(R.id.loading_push_et_goods_name);
        goodsTypeView = (TextView) findViewById(R.id.loading_push_tv_goods_type);
        goodsWeightEdit = (EditText) findViewById(R.id.loading_push_et_goods_weight);
        goodsVolumeEdit = (EditText) findViewById(R.id.loading_push_et_goods_volume);
        quoteEdit = (EditText) findViewById(R.id.loading_push_et_upload_consignor_quote);
        insuranceCheckBox = (CheckBox) findViewById(R.id.loading_push_rb_insurance_need);
        taxCheckBox = (CheckBox) findViewById(R.id.loading_push_rb_tax_need);
        carryCheckBox = (CheckBox) findViewById(R.id.loading_push_rb_carry_need);
        remarkEdit = (EditText) findViewById(R.id.loading_push_et_remark);
        submitButton = (FButton) findViewById(R.id.loading_push_tv_submit_info);
        driverPortraitView = (ImageView) findViewById(R.id.publish_assigned_iv_driver_portrait);
        driverNameView = (TextView) findViewById(R.id.publish_assigned_tv_driver_name);
        driverRatingBar = (RatingBar) findViewById(R.id.publish_assigned_rb_driver_score);
        driverCartDescView = (TextView) findViewById(R.id.publish_assigned_tv_driver_cart_descript);
        cooperationTimesView = (TextView) findViewById(R.id.publish_assigned_tv_invited_num);
        fleetInfoView = (TextView) findViewById(R.id.publish_assigned_tv_belong_fleet);
        driverExtraView = (TextView) findViewById(R.id.publish_assigned_tv_driver_desc);
        chooseDriverButton = (FButton) findViewById(R.id.publish_assigned_btn_choose_driver);
        cancelDriverButton = (FButton) findViewById(R.id.publish_assigned_btn_cancel_assign);

        goodsImageViews = new ImageView[5];
        goodsImageViews[0] = (ImageView) findViewById(R.id.add_goods_tv_goods_img_handle_1);
        goodsImageViews[1] = (ImageView) findViewById(R.id.add_goods_tv_goods_img_handle_2);
        goodsImageViews[2] = (ImageView) findViewById(R.id.add_goods_tv_goods_img_handle_3);
        goodsImageViews[3] = (ImageView) findViewById(R.id.add_goods_tv_goods_img_handle_4);
        goodsImageViews[4] = (ImageView) findViewById(R.id.add_goods_tv_goods_img_handle_5);
        for (int i = 0; i < goodsImageViews.length; i++) goodsImageViews[i].setOnClickListener(this);

        driverLayout = (LinearLayout) findViewById(R.id.loading_push_ll_assigned_driver);
        driverLayout.setVisibility(View.GONE);

        setProtocolText(protocolView);

        backImage = (ImageView) findViewById(R.id.title_bar_back);
        titleTextView = (TextView) findViewById(R.id.title_bar_title);

        retryButton = (Button) findViewById(R.id.title_bar_right_absolute);
        // The title bar's right button gets its own listener instead of going through onClick.
        retryButton.setOnClickListener(new UpdatePublishOrderClearListener(this));
    }

    /**
     * Reads the launching intent: it may pre-fill one address side based on the "code" extra, and
     * it always starts the order fetch for order_sn. The fetched order later overwrites both
     * address sides through fillOrderData.
     */
    @Override
    protected void initListener() {
        Intent intent = getIntent();
        if (intent != null) {
            addressText = intent.getStringExtra("address");//获取地址汇总
            addressId = intent.getStringExtra("address_id");//获取地址ID汇总
            contactName = intent.getStringExtra("name");//获取联系人
            contactTel = intent.getStringExtra("tel");//获取联系人手机
            addressCode = intent.getIntExtra("code", 0);//获取当前地址的类型码
            if (100 == addressCode) {//code值是100为发货人信息, 200为收货人信息
                consignorProvinceId = intent.getStringExtra("province_id");
                consignorAddressView.setText(addressText);
                consignorAddressView.setTag(addressId);
                consignorNameView.setText(contactName);
                consignorPhoneView.setText(contactTel);
            } else if (200 == addressCode) {
                consigneeProvinceId = intent.getStringExtra("province_id");
                consigneeAddressView.setText(addressText);
                consigneeAddressView.setTag(addressId);
                consigneeNameView.setText(contactName);
                consigneePhoneView.setText(contactTel);
            }
            orderSn = intent.getStringExtra("order_sn");
            closeOnSuccess = intent.getBooleanExtra("is_success_close", true);
            closeObject = intent.getIntExtra("close_obj", 0);
            loadOrderInfo(orderSn);
        }
    }

    private void setProtocolText(TextView protocolTextView) {
        // The text is set with no spans on it; LinkMovementMethod only affects clickable spans.
        SpannableString ss = new SpannableString("保险由平台统一购买，搬运费用请与司机协商");
        protocolTextView.setText(ss);
        protocolTextView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * Sets the header title and wires the header's back and right buttons to their own listeners.
     */
    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.header_title);
        backButton = (Button) findViewById(R.id.header_back);
        confirmButton = (Button) findViewById(R.id.title_bar_right_btn);

        titleView.setText("修改发布运单");
        confirmButton.setText(R.string.title_bar_back);

        backButton.setOnClickListener(new UpdatePublishOrderSubmitListener(this));
        confirmButton.setOnClickListener(new UpdatePublishOrderNextListener(this));

    }

    /**
     * Returns false only when every tag still equals "0", the name, weight, volume and quote
     * fields are blank, and all three boxes are unchecked. The remark, the images and the assigned
     * driver are not looked at. Since "0".equals(null) is false, a tag that was never set counts
     * as input.
     */
    final boolean hasUnsavedInput() {
        return !((("0".equals(consignorAddressView.getTag()) && "0".equals(consigneeAddressView.getTag())//发货地址和收货地址
                && "0".equals(loadTimeView.getTag())//装车时间
                && "0".equals(carTypeView.getTag()) && "0".equals(carLengthView.getTag()))//车型和车长
                && "0".equals(arriveDateView.getTag())//到货时间
                && TextUtils.isEmpty(goodsNameEdit.getText().toString().trim())//货品名称
                && "0".equals(goodsTypeView.getTag()) && TextUtils.isEmpty(goodsWeightEdit.getText().toString().trim()) && TextUtils.isEmpty(goodsVolumeEdit.getText().toString().trim())//货品信息
                && TextUtils.isEmpty(quoteEdit.getText().toString().trim()))//报价
                && !(insuranceCheckBox.isChecked() || taxCheckBox.isChecked() || carryCheckBox.isChecked()));//勾选项
    }

    /**
     * 显示放弃编辑对话框
     */
    final void showDiscardDialog() {
        // The positive button carries the "取消" (cancel) label and the negative one carries "确认"
        // (confirm), so the exit action is bound to the negative button. The same pattern is used
        // in showResetDialog and showCancelAssignDialog.
        new AlertBuilder(this).setTitle("提示").setMessage("您确认放弃编辑此条运单吗？").setStyle(3).setPositiveButton("取消", new UpdatePublishOrderDismissDialogListener(this)).setNegativeButton("确认", new UpdatePublishOrderExitDialogListener(this)).show2();
    }

    /**
     * 监听返回键,有未保存的输入时先提示再返回
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//重写Onkeydown
        // The back key is consumed (returns true) in both cases: the activity either asks first
        // when there is input or finishes straight away. Other keys go to the superclass.
        boolean isOk;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasUnsavedInput()) {
                showDiscardDialog();
            } else {
                finish();
            }
            isOk = true;
        } else {
            isOk = super.onKeyDown(keyCode, event);
        }

        return isOk;
    }

    /**
     * 显示重新填写对话框
     */
    final void showResetDialog() {
        new AlertBuilder(this).setTitle("提示").setMessage("您确认重新填写此条运单吗？").setStyle(3).setPositiveButton("取消", new UpdatePublishOrderCancelDialogListener(this)).setNegativeButton("确认", new UpdatePublishOrderResetDialogListener(this)).show2();
    }

    /**
     * 重新填写本条运单
     */
    @SuppressLint("NewApi")
    final void resetForm() {
        // Puts every field back to its placeholder text in grey #999999 and sets each tag to "0",
        // the same empty marker that submitOrder and hasUnsavedInput check for.
        consignorNameView.setText("请填写发货人姓名");
        consignorPhoneView.setText("请填写手机号");
        consigneeNameView.setText("请填写收货人姓名");
        consigneePhoneView.setText("请填写手机号");

        consignorNameView.setTextColor(Color.parseColor("#999999"));
        consignorPhoneView.setTextColor(Color.parseColor("#999999"));
        consigneeNameView.setTextColor(Color.parseColor("#999999"));
        consigneePhoneView.setTextColor(Color.parseColor("#999999"));

        consignorAddressView.setText("请填写地址");
        consignorAddressView.setTextColor(Color.parseColor("#999999"));
        consignorAddressView.setTag("0");

        consigneeAddressView.setText("请填写地址");
        consigneeAddressView.setTextColor(Color.parseColor("#999999"));
        consigneeAddressView.setTag("0");

        loadTimeView.setText("请添加装车时间");
        loadTimeView.setTextColor(Color.parseColor("#999999"));
        loadTimeView.setTag("0");

        carTypeView.setText("请选择所需车型");
        carTypeView.setTextColor(Color.parseColor("#999999"));
        carTypeView.setTag("0");

        carLengthView.setText("请选择车辆长度");
        carLengthView.setTextColor(Color.parseColor("#999999"));
        carLengthView.setTag("0");

        arriveDateView.setText("请选择到货日期");
        arriveDateView.setTextColor(Color.parseColor("#999999"));
        arriveDateView.setTag("0");

        goodsNameEdit.setText("");
        goodsNameEdit.setHint("请输入货品名称");
        goodsTypeView.setText("请选择货品类型");
        goodsTypeView.setTextColor(Color.parseColor("#999999"));
        goodsTypeView.setTag("0");
        goodsWeightEdit.setHint("请输入货品吨位");
        goodsVolumeEdit.setHint("请输入货品方位");
        goodsWeightEdit.setText("");
        goodsVolumeEdit.setText("");

        goodsImageViews[0].setImageResource(R.drawable.icon_upload_img);
        goodsImageViews[1].setImageResource(R.drawable.icon_upload_img);
        goodsImageViews[2].setImageResource(R.drawable.icon_upload_img);
        goodsImageViews[3].setImageResource(R.drawable.icon_upload_img);
        goodsImageViews[4].setImageResource(R.drawable.icon_upload_img);
        // Clearing the map means a later submit sends no goods_images entries. uploadedImagePaths
        // is left as it is.
        goodsImageUrls.clear();

        quoteEdit.setHint("请输入报价");
        quoteEdit.setText("");
        insuranceCheckBox.setChecked(false);
        taxCheckBox.setChecked(false);
        carryCheckBox.setChecked(false);
        remarkEdit.setText("");
        remarkEdit.setHint("其他备注内容");

        // Hiding the driver panel here also clears driverId.
        driverLayout.setVisibility(View.GONE);//隐藏车队布局
        driverId = "";
    }

    /**
     * Wires the row and button clicks to onClick. The two driver buttons reach only onClick's
     * default branch here, until onEventMainThread(EventObject) gives them listeners of their own.
     */
    @Override
    protected void loadData() {
        consignorLayout.setOnClickListener(this);
        consigneeLayout.setOnClickListener(this);
        loadTimeLayout.setOnClickListener(this);
        arriveDateLayout.setOnClickListener(this);
        previewLayout.setOnClickListener(this);
        goodsTypeLayout.setOnClickListener(this);
        carTypeLayout.setOnClickListener(this);
        carLengthLayout.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        chooseDriverButton.setOnClickListener(this);
        cancelDriverButton.setOnClickListener(this);
        remarkEdit.addTextChangedListener(new RemarkTextWatcher(this));
    }

    //提交修改后的运单到服务器
    private void submitOrder() {
        // Checks fields in the order they appear on screen and stops at the first one missing,
        // with a toast. Most checks also scroll back to the top; the weight, volume and quote
        // checks do not.
        Object consignorTag = consignorAddressView.getTag();
        if ("0".equals(consignorTag)) {
            ToastUtil.show(context, "请添加发货地址");
            scrollView.scrollTo(0, 0);
            return;
        }
        Object consigneeTag = consigneeAddressView.getTag();
        if ("0".equals(consigneeTag)) {
            ToastUtil.show(context, "请添加收货地址");
            scrollView.scrollTo(0, 0);
            return;
        }
        Object loadTag = loadTimeView.getTag();
        if ("0".equals(loadTag)) {
            ToastUtil.show(context, "请添加装车时间");
            scrollView.scrollTo(0, 0);
            return;
        }
        Object typeTag = carTypeView.getTag();
        if ("0".equals(typeTag)) {
            ToastUtil.show(context, "请选择所需车型");
            scrollView.scrollTo(0, 0);
            return;
        }
        // The displayed length text is sent as cart_length next to its id tag, so the text must be
        // the label the server expects.
        String lengthDesc = carLengthView.getText().toString().trim();
        Object lengthTag = carLengthView.getTag();
        if ("0".equals(lengthTag)) {
            ToastUtil.show(context, "请添加车辆长度");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object unloadTag = arriveDateView.getTag();
        if ("0".equals(unloadTag)) {
            ToastUtil.show(context, "请添加到货日期");
            scrollView.scrollTo(0, 0);
            return;
        }
        // The load and arrival tags must hold "yyyy-MM-dd HH:mm" strings. Parsing gives
        // milliseconds, and dividing by 1000 gives seconds: "…08:00" and "…08:30" on one day
        // differ by 1800.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        try {
            deliveryTimestamp = simpleDateFormat.parse(loadTag.toString()).getTime() / 1000;
            arriveTimestamp = simpleDateFormat.parse(unloadTag.toString()).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            ToastUtil.show(context, "格式时间发生异常");
            return;
        }
        // Equal times are rejected too, so an arrival at exactly the load minute fails.
        if (arriveTimestamp <= deliveryTimestamp) {
            ToastUtil.show(context, "到货日期请勿早于或等于装车时间");
            return;
        }
        String goodsName = goodsNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(goodsName)) {
            ToastUtil.show(context, "请输入货品名称");
            scrollView.scrollTo(0, 0);
            return;
        }

        Object goodsTag = goodsTypeView.getTag();
        if ("0".equals(goodsTag)) {
            ToastUtil.show(context, "请添加货品类型");
            scrollView.scrollTo(0, 0);
            return;
        }

        String weightText = goodsWeightEdit.getText().toString().trim();
        if (TextUtils.isEmpty(weightText)) {
            ToastUtil.show(context, "请输入货品吨位");
            return;
        }

        String volumeText = goodsVolumeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(volumeText)) {
            ToastUtil.show(context, "请输入货品方位");
            return;
        }

        String quoteValue = quoteEdit.getText().toString().trim();
        if (TextUtils.isEmpty(quoteValue)) {
            ToastUtil.show(context, "请输入报价");
            return;
        }

        String noteValue;
        noteValue = remarkEdit.getText().toString().trim();

        boolean insuranceNeeded = insuranceCheckBox.isChecked();
        boolean taxIncluded = taxCheckBox.isChecked();
        boolean carryNeeded = carryCheckBox.isChecked();

        Map<String, String> map = new HashMap<>();//Post

        // form_token and time both use the current time in milliseconds, taken by two separate
        // calls.
        map.put("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());//获取当前时间点-毫秒
        map.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());//获取当前时间点-毫秒
        map.put("sign", PreferenceHelper.getInstance().getString("sign", ""));//签名
        map.put("token", PreferenceHelper.getInstance().getString("token", ""));//凭证
        map.put("order_sn", orderSn);
        if (!TextUtils.isEmpty(driverId)) map.put("driver_id", driverId);//这个参数如果为空不可加入到Post当中
        map.put("consignor_address_id", consignorTag.toString());//发货人地址
        map.put("consignee_address_id", consigneeTag.toString());//收货人地址
        map.put("goods_delivery_date", new StringBuilder().append(deliveryTimestamp).toString());//装运时间戳，精确到秒
        map.put("goods_arrival_date", new StringBuilder().append(arriveTimestamp).toString());//货到日期
        map.put("cart_type", typeTag.toString());//要求车型
        map.put("goods_name", goodsName);//具体物品名称
        map.put("volume", volumeText);//货物体积，方位
        map.put("weight", weightText);//货物重量，吨位
        map.put("remark", noteValue);//其他备注说明
        map.put("consignor_quote", quoteValue);//发货人报价
        // The three check boxes are sent as "1" when ticked and "2" when not, the same codes
        // fillOrderData reads back.
        if (insuranceNeeded) map.put("need_insurance", "1");//是否需要购买保险
        else map.put("need_insurance", "2");
        if (carryNeeded) map.put("need_carry", "1");//是否需要搬运
        else map.put("need_carry", "2");
        if (taxIncluded) map.put("include_tax", "1");//是否含税
        else map.put("include_tax", "2");
        map.put("goods_attr", goodsTag.toString());//货物类型
        map.put("cart_length", lengthDesc);//车辆长度
        map.put("cart_length_id", lengthTag.toString());//车辆长度ID
        // Images are numbered goods_images[0], [1], … in HashMap iteration order, which need not
        // follow slot order; m only counts entries.
        int m = 0;
        for (HashMap.Entry<String, String> entry : goodsImageUrls.entrySet()) {
            Object obj = entry.getValue();
            map.put("goods_images[" + m + "]", obj.toString());//上传的商品图片
            m++;
        }
        // The result is handled by UpdateOrderCallback; this method only builds and sends the
        // form.
        NetworkManager.postForm("https://broker.freight.example/orders/updateOrder", map, new UpdateOrderCallback(this), "complete_personal_profile_post", context);
    }

    /**
     * 处理各选择页面的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each block runs only for RESULT_OK, so a cancelled picker leaves the field unchanged.
        // Picked addresses and contacts turn the text dark (#333333); the goods type and car
        // length keep their current colour.
        super.onActivityResult(requestCode, resultCode, data);
        String addressDescription;
        String addressDescriptionId;
        String personName;
        String phoneNumber;
        if (requestCode == 100 && resultCode == RESULT_OK) {
            addressDescription = data.getStringExtra("full_address");//获取地址汇总
            addressDescriptionId = data.getStringExtra("full_address_id");//获取地址ID汇总
            personName = data.getStringExtra("name");//获取联系人
            phoneNumber = data.getStringExtra("tel");

            consignorAddressView.setText(addressDescription);
            consignorAddressView.setTag(addressDescriptionId);
            consignorNameView.setText(personName);
            consignorPhoneView.setText(phoneNumber);

            consignorAddressView.setTextColor(Color.parseColor("#333333"));
            consignorNameView.setTextColor(Color.parseColor("#333333"));
            consignorPhoneView.setTextColor(Color.parseColor("#333333"));

        }
        if (requestCode == 200 && resultCode == RESULT_OK) {
            addressDescription = data.getStringExtra("full_address");//获取地址汇总
            addressDescriptionId = data.getStringExtra("full_address_id");//获取地址ID汇总
            personName = data.getStringExtra("name");
            phoneNumber = data.getStringExtra("tel");

            consigneeAddressView.setText(addressDescription);
            consigneeAddressView.setTag(addressDescriptionId);
            consigneeNameView.setText(personName);
            consigneePhoneView.setText(phoneNumber);

            consigneeAddressView.setTextColor(Color.parseColor("#333333"));
            consigneeNameView.setTextColor(Color.parseColor("#333333"));
            consigneePhoneView.setTextColor(Color.parseColor("#333333"));
        }
        if (requestCode == 300 && resultCode == RESULT_OK) {
            String typeDesc;
            typeDesc = data.getStringExtra("desc");
            String typeId;
            typeId = data.getStringExtra("id");

            goodsTypeView.setText(typeDesc);
            goodsTypeView.setTag(typeId);

        }
        if (requestCode == 400 && resultCode == RESULT_OK) {//选择所需车型
            // carTypeCode and the tag hold the same "upload" string, which onClick later splits on
            // commas to preselect types.
            carTypeCode = data.getStringExtra("upload");
            String carDesc = data.getStringExtra("desc");

            carTypeView.setText(carDesc);
            carTypeView.setTextColor(Color.BLACK);
            carTypeView.setTag(carTypeCode);
        }
        if (requestCode == 500 && resultCode == RESULT_OK) {//选择车型长度
            String carDesc = data.getStringExtra("desc");
            String carDescId = data.getStringExtra("id");

            carLengthView.setText(carDesc);
            carLengthView.setTag(carDescId);
        }
        if (requestCode == 10001 && resultCode == RESULT_OK) {
            // Mode 1 means the camera wrote to prefix plus file name. Any other mode reads the
            // picker's "result" list of Uris, and only its first image is
            // used. An empty or null selection uploads nothing.
            if (1 == imageSourceMode) {
                imagePath = new StringBuilder().append(imagePathPrefix).append(imageFileName).toString();//生成图片的绝对路径
                handlePickedImage(imagePath, "1");
            } else {
                List<Uri> imageList = data.getParcelableArrayListExtra("result");//选择的图片的地址
                if (imageList != null && !imageList.isEmpty()) handlePickedImage(imageList.get(0).getPath(), "1");
            }

        }
        if (requestCode == 10002 && resultCode == RESULT_OK) {
            if (1 == imageSourceMode) {
                imagePath = new StringBuilder().append(imagePathPrefix).append(imageFileName).toString();//生成图片的绝对路径
                handlePickedImage(imagePath, "2");
            } else {
                List<Uri> imageList = data.getParcelableArrayListExtra("result");//选择的图片的地址
                if (imageList != null && !imageList.isEmpty()) handlePickedImage(imageList.get(0).getPath(), "2");
            }
        }
        if (requestCode == 10003 && resultCode == RESULT_OK) {
            if (1 == imageSourceMode) {
                imagePath = new StringBuilder().append(imagePathPrefix).append(imageFileName).toString();//生成图片的绝对路径
                handlePickedImage(imagePath, "3");
            } else {
                List<Uri> imageList = data.getParcelableArrayListExtra("result");//选择的图片的地址
                if (imageList != null && !imageList.isEmpty()) handlePickedImage(imageList.get(0).getPath(), "3");
            }
        }
        if (requestCode == 10004 && resultCode == RESULT_OK) {
            if (1 == imageSourceMode) {
                imagePath = new StringBuilder().append(imagePathPrefix).append(imageFileName).toString();//生成图片的绝对路径
                handlePickedImage(imagePath, "4");
            } else {
                List<Uri> imageList = data.getParcelableArrayListExtra("result");//选择的图片的地址
                if (imageList != null && !imageList.isEmpty()) handlePickedImage(imageList.get(0).getPath(), "4");
            }
        }
        if (requestCode == 10005 && resultCode == RESULT_OK) {
            if (1 == imageSourceMode) {
                imagePath = new StringBuilder().append(imagePathPrefix).append(imageFileName).toString();//生成图片的绝对路径
                handlePickedImage(imagePath, "5");
            } else {
                List<Uri> imageList = data.getParcelableArrayListExtra("result");//选择的图片的地址
                if (imageList != null && !imageList.isEmpty()) handlePickedImage(imageList.get(0).getPath(), "5");
            }
        }
    }


    /**
     * Shrinks the image and saves a copy. If saving gives a non-empty path, that copy is uploaded
     * and remembered; if decoding returns null or saving gives "", the original file is uploaded
     * instead. Any exception only shows a toast.
     */
    public void handlePickedImage(String imagePath, String ctypeCode) {
        try {
            Bitmap bitmap = BitmapUtils.decodeSampledBitmap(imagePath);
            if (bitmap != null) {
                String path = BitmapUtils.saveBitmap(context, bitmap);
                if (!"".equals(path)) {
                    uploadedImagePaths.add(path);
                    uploadImageToServer(path, ctypeCode);//上传处理后的图片
                } else {
                    uploadImageToServer(imagePath, ctypeCode);//上传原图片
                }
            } else {
                uploadImageToServer(imagePath, ctypeCode);//上传原图片
            }
        } catch (Exception e) {
            ToastUtil.show(context, "上传异常，请重试");
            e.printStackTrace();
        }

    }

    /**
     * 发送网络请求，上传到服务器
     */
    private boolean uploadImageToServer(String imagePath, String ctypeCode) {
        // ctype is the slot number "1" to "5", so the server and ImageUploadCallback know which
        // slot the file belongs to. The return value is the uploadOk field as it is when the call
        // is made; this method does not set it.
        RequestParam[] params = new RequestParam[5];
        params[0] = new RequestParam("ctype", ctypeCode);//图片位置序号
        params[1] = new RequestParam("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());//获取当前时间点-毫秒
        params[2] = new RequestParam("time", new StringBuilder().append(System.currentTimeMillis()).toString());//获取当前时间点-毫秒
        params[3] = new RequestParam("sign", PreferenceHelper.getInstance().getString("sign", ""));//签名
        params[4] = new RequestParam("token", PreferenceHelper.getInstance().getString("token", ""));//凭证
        NetworkManager.getMultipart().upload("https://broker.freight.example/upload/uploadOrderImage", "image", new File(imagePath), params, new ImageUploadCallback(this, ctypeCode, imagePath), "post_single_file", context);
        return uploadOk;
    }


    /**
     * Unregisters after the superclass teardown, matching the register call in initBundle.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Code 100 fills the consignor side and 200 the consignee side; other codes are ignored.
     * Unlike onActivityResult, this handler leaves the text colours unchanged.
     */
    public void onEventMainThread(EventAddress event) {
        if (event != null) {
            if (100 == event.getCode()) {
                String addressName = event.getAddress();
                String addressId = event.getId();
                consignorAddressView.setText(addressName);
                consignorAddressView.setTag(addressId);

                consignorNameView.setText(event.getName());
                consignorPhoneView.setText(event.getPhone());
            } else if (200 == event.getCode()) {
                String addressName = event.getAddress();
                String addressId = event.getId();
                consigneeAddressView.setText(addressName);
                consigneeAddressView.setTag(addressId);

                consigneeNameView.setText(event.getName());
                consigneePhoneView.setText(event.getPhone());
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
     * Fetches the order to edit; UpdateOrderInfoCallback handles the reply.
     */
    private void loadOrderInfo(String orderSn) {
        Map<String, String> params = new HashMap<>();

        params.put("form_token", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("time", new StringBuilder().append(System.currentTimeMillis()).toString());
        params.put("order_sn", orderSn);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://broker.freight.example/orders/getOrderInfo", params, new UpdateOrderInfoCallback(this), "request_order_for_update_and_publish", context);
    }

    /**
     * Copies the loaded order into the form. The load time, the arrival date and the driver are
     * not restored, so their views keep whatever they showed before.
     */
    final void fillOrderData() {
        if (order != null) {
            UpdateOrder.Data data = order.data;

            consignorAddressView.setTag(data.consignor.consignor_address_id);
            // Parts are joined with no separator, so province "A", city "B", district "C" and
            // address "D" show as "ABCD".
            consignorAddressView.setText(new StringBuilder().append(data.consignor.province_name).append(data.consignor.city_name).append(data.consignor.district_name).append(data.consignor.address).toString());
            consignorNameView.setText(data.consignor.name);
            consignorPhoneView.setText(data.consignor.tel);

            consigneeAddressView.setTag(data.consignee.consignee_address_id);
            consigneeAddressView.setText(new StringBuilder().append(data.consignee.province_name).append(data.consignee.city_name).append(data.consignee.district_name).append(data.consignee.address).toString());
            consigneeNameView.setText(data.consignee.name);
            consigneePhoneView.setText(data.consignee.tel);

            carTypeView.setText(data.cart);
            carTypeView.setTag(data.cart_type);
            // Keeps carTypeCode matched with the tag, so opening the car type picker preselects
            // the order's current types.
            carTypeCode = data.cart_type;
            carLengthView.setText(data.cart_length);
            carLengthView.setTag(data.cart_length_id);

            goodsNameEdit.setText(data.goods_name);
            goodsTypeView.setText(data.goods_attr_desc);
            goodsTypeView.setTag(data.goods_attr);
            goodsWeightEdit.setText(data.weight);
            goodsVolumeEdit.setText(data.volume);

            List<String> images = data.goods_images;
            // This assumes the order has at most five images, one for each slot in
            // goodsImageViews. A sixth image would throw ArrayIndexOutOfBoundsException. Loaded
            // images are stored under their slot's key, "1" to "5", as picks and uploads are.
            for (int i = 0; i < images.size(); i++) {
                Picasso.with(getBaseContext()).load("https://broker.freight.example" + images.get(i)).placeholder(R.drawable.transparent_black).resize(100, 100).centerInside().into(goodsImageViews[i]);
                goodsImageUrls.put(new StringBuilder().append(i + 1).toString(), images.get(i));
            }

            quoteEdit.setText(data.consignor_quote);
            // Only the value "1" ticks a box; "2", null or anything else leaves it unticked.
            if ("1".equals(data.need_insurance)) insuranceCheckBox.setChecked(true);
            else insuranceCheckBox.setChecked(false);
            if ("1".equals(data.need_carry)) carryCheckBox.setChecked(true);
            else carryCheckBox.setChecked(false);
            if ("1".equals(data.include_tax)) taxCheckBox.setChecked(true);
            else taxCheckBox.setChecked(false);
            remarkEdit.setText(data.remark);

            // The province ids are needed by the driver-assignment screen opened from the preview
            // row.
            consignorProvinceId = data.consignor.province;
            consigneeProvinceId = data.consignee.province;
        }
    }

    /**
     * 处理指派车队或司机的返回结果
     */
    public void onEventMainThread(EventObject event) {
        // Shows the driver panel and fills it from either a fleet driver or a single driver. It
        // also sets driverId and rebinds the two driver buttons, replacing the listener they got
        // in loadData.
        if (event != null) {
            driverLayout.setVisibility(View.VISIBLE);

            Object object = event.getObj();

            if (object instanceof AssignedDriver.Data.FleetDriversList.FleetData) {
                AssignedDriver.Data.FleetDriversList.FleetData fleet = (AssignedDriver.Data.FleetDriversList.FleetData) object;

                Picasso.with(context).load("https://broker.freight.example" + fleet.portrait).placeholder(R.drawable.icon_default_member_portrait).resize(100, 100).centerCrop().into(driverPortraitView);
                driverNameView.setText(fleet.real_name);
                // The rating is parsed only when non-empty, so an empty assess value keeps the
                // previous rating on the bar.
                if (fleet.assess != null && !"".equals(fleet.assess)) driverRatingBar.setRating(Float.parseFloat(fleet.assess));
                cooperationTimesView.setText(fleet.cooperation_times);
                driverCartDescView.setText(fleet.cart_desc);
                driverId = fleet.driver_id;

                //绑定点击事件
                chooseDriverButton.setOnClickListener(new CallFleetDriverListener(this, fleet));
                cancelDriverButton.setOnClickListener(new ReloadClickListener(this));

            } else {
                AssignedDriver.Data.DriversList.DriverData driver = (AssignedDriver.Data.DriversList.DriverData) object;

                // Only this branch changes the visibility of the fleet, extra and cooperation
                // views.
                fleetInfoView.setVisibility(View.GONE);
                driverExtraView.setVisibility(View.GONE);
                cooperationTimesView.setVisibility(View.GONE);

                Picasso.with(context).load("https://broker.freight.example" + driver.portrait).placeholder(R.drawable.icon_default_member_portrait).resize(100, 100).centerCrop().into(driverPortraitView);
                driverNameView.setText(driver.real_name);
                if (driver.assess != null && !"".equals(driver.assess)) driverRatingBar.setRating(Float.parseFloat(driver.assess));
                driverCartDescView.setText(driver.cart_desc);
                driverId = driver.driver_id;

                chooseDriverButton.setOnClickListener(new CallDriverListener(this, driver));
                cancelDriverButton.setOnClickListener(new RetryClickListener(this));
            }
        }
    }

    /**
     * 显示取消指派的对话框提示信息
     */
    final void showCancelAssignDialog() {
        // As in the other dialogs, the confirm action is bound to the negative button.
        new AlertBuilder(context).setTitle("提示").setMessage("您确认取消指派吗？").setStyle(3).setPositiveButton("取消", new DialogCancelListener(this)).setNegativeButton("确认", new DialogConfirmListener(this)).show2();
    }

    /**
     * 清除指派的司机
     */
    final void clearAssignedDriver() {
        // The panel is hidden and driverId emptied together, so a later submit sends no driver_id.
        driverLayout.setVisibility(View.GONE);
        driverId = "";//清除司机ID
    }

    /**
     * 弹出图片来源选择窗口
     */
    private void showImagePopup(View v) {
        // The popup is created and filled once. Its display settings are applied again on every
        // call, and the tapped slot view serves only as the anchor for showAtLocation.
        if (imagePopup == null) {
            View contentView = View.inflate(context, R.layout.pop_pickphoto, null);
            imagePopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            initPop(contentView);
        }
        imagePopup.setAnimationStyle(android.R.style.Animation_InputMethod);
        imagePopup.setFocusable(true);
        imagePopup.setOutsideTouchable(true);
        // A background drawable is set so that touches outside the popup can dismiss it.
        imagePopup.setBackgroundDrawable(new BitmapDrawable());
        imagePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        imagePopup.showAtLocation(v, Gravity.CENTER, 0, 0);
    }

    /**
     * Binds the popup's camera, album and cancel entries to their own listeners; it is called once
     * when the popup is first created.
     */
    public void initPop(View v) {
        popupCameraView = (TextView) v.findViewById(R.id.photo_dialog_camera);
        popupGalleryView = (TextView) v.findViewById(R.id.photo_dialog_album);
        popupCancelView = (LinearLayout) v.findViewById(R.id.photo_dialog_cancel);

        //弹出窗口的点击事件
        popupCameraView.setOnClickListener(new CameraCaptureClickListener(this));
        popupGalleryView.setOnClickListener(new GalleryPickClickListener(this));
        popupCancelView.setOnClickListener(new UpdatePublishOrderDismissListener(this));

    }

}
