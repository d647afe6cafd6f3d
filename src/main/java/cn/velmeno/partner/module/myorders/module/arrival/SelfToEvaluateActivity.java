/*
 * Lets the shipper rate the driver of a finished self-operated order and mark or unmark that
 * driver as a favorite. initBundle sets the layout, and initView and initData look up the views
 * and set up the top bar. initListener reads the order_sn extra and posts it to fetch the driver,
 * and bindDriver fills the header and records driverId and the favorite flag. The favorite button
 * opens a confirmation dialog, and toggleFavorite builds the favorite request from the driverId
 * and flag handed to that dialog's confirm listener. The submit button validates both ratings and
 * the text before posting the assessment, and every request here carries the stored sign and
 * token.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.SearchDriverByOrderSn;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.dialog.AlertBuilder;
import cn.velmeno.partner.util2.InputUtils;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.http.callback.NetworkManager;
import cn.velmeno.partner.widget.FButton;

import com.squareup.picasso.Picasso;

import java.util.HashMap;
import java.util.Map;

/**
 * 自营－待评价订单
 */
public class SelfToEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private String orderSn;
    private String driverId; // 司机ID
    /**
     * True only when the last bound driver had is_favorite equal to "2"; it picks the dialog
     * wording and the collection flag that is sent.
     */
    boolean favorite;

    private TextView titleView;
    private Button backButton;
    private Button rightButton;

    private ImageView driverPortraitView;        // 司机头像
    private TextView driverNameView;            // 司机姓名
    private RatingBar comprehensiveRating; // 综合评分
    private TextView cartNoView;                // 车牌号
    FButton favoriteButton;        // 收藏按钮

    private RatingBar qualityRating; // 运输质量
    private RatingBar timelinessRating;  // 准时到达
    private EditText contentInput;              // 其他评价

    private FButton submitButton;   // 提交评价按钮

    AlertDialog confirmDialog;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.favorite:     // 收藏
                // Passes the state as of this click, so the listener built in
                // confirmToggleFavorite keeps these values even if bindDriver runs again while the
                // dialog is open.
                confirmToggleFavorite(driverId, favorite);
                break;
            case R.id.submit:
                submitAssessment();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // The layout must be set here, before any findViewById call in the other init methods, or
        // those lookups return null.
        setContentView(R.layout.activity_self_to_evaluate);
    }

    @Override
    protected void initView() {
        driverPortraitView = (ImageView) findViewById(R.id.driver_portrait);
        driverNameView = (TextView) findViewById(R.id.driver_name);
        comprehensiveRating = (RatingBar) findViewById(R.id.driver_rating);
        cartNoView = (TextView) findViewById(R.id.cart_no);
        favoriteButton = (FButton) findViewById(R.id.favorite);
        qualityRating = (RatingBar) findViewById(R.id.quality_rating);
        timelinessRating = (RatingBar) findViewById(R.id.timeliness_rating);
        contentInput = (EditText) findViewById(R.id.content);
        submitButton = (FButton) findViewById(R.id.submit);
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.top_bar_title);
        backButton = (Button) findViewById(R.id.top_bar_back);
        rightButton = (Button) findViewById(R.id.top_bar_right);

        titleView.setText("评价");

        rightButton.setVisibility(View.GONE);

        backButton.setOnClickListener(new SelfToEvaluateCloseClickListener(this));
    }

    @Override
    protected void initListener() {
        // A missing extra gives null, which is then sent as order_sn.
        orderSn = getIntent().getStringExtra("order_sn");
        loadDriver(orderSn);
    }

    @Override
    protected void loadData() {
        // The favorite click reads driverId and favorite, which stay null and false until
        // bindDriver has run.
        favoriteButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    /**
     * 根据订单号加载司机数据
     */
    private void loadDriver(String orderNo) {
        Map<String, String> params = new HashMap<String, String>();
        // form_token and time come from two separate clock reads, so they can differ by a
        // millisecond; sign and token fall back to empty text when nothing is stored.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderNo);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/orders/getDriverByOrdersSn", params, new SelfToEvaluateDriverCallback(this), "post_my_offer", context);
    }

    /**
     * 提交评价
     */
    private void submitAssessment() {
        // Checks run in order and stop at the first failure: an untouched quality bar (rating 0)
        // is reported first, then timeliness, then empty text.
        float qualityScore = qualityRating.getRating();
        if (qualityScore <= 0) {
            ToastUtil.show(context, "请为运输质量打分");
            return;
        }
        float timelinessScore = timelinessRating.getRating();
        if (timelinessScore <= 0) {
            ToastUtil.show(context, "请为准时到达打分");
            return;
        }
        // Trimming makes text of only spaces count as empty, and the keyboard is then reopened on
        // the box.
        String content = contentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtil.show(context, "请输入您对司机的其他评价");
            InputUtils.showKeyboard(contentInput);
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderSn);
        // Scores go out as float text; for example, a rating of 4.5 is sent as "4.5" and a rating
        // of 3 as "3.0".
        params.put("driver_item_2", qualityScore + "");       // 运输质量
        params.put("driver_item_3", timelinessScore + "");    // 准时到达
        params.put("driver_content", content);
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        NetworkManager.postForm("https://api.example/orders/assessDriver", params, new SelfToEvaluateSubmitCallback(this), "post_my_offer", context);
    }

    /**
     * 确认收藏/取消收藏司机
     */
    private void confirmToggleFavorite(String driverId, boolean favorite) {
        // The "取消" button sits in the positive slot and only dismisses, while "确认" sits in the
        // negative slot and carries driverId and favorite into the confirm listener. The message
        // asks about 取消收藏 when the driver is already a favorite.
        new AlertBuilder(this)
                .setTitle("提示")
                .setMessage("您确认" + (favorite ? "取消收藏" : "收藏") + "此司机吗？")
                .setStyle(3)
                .setPositiveButton("取消", new SelfToEvaluateDismissListener(this))
                .setNegativeButton("确认", new SelfToEvaluateConfirmListener(this, driverId, favorite))
                .show2();
    }

    /**
     * 收藏/取消收藏司机
     */
    final void toggleFavorite(String driverId, boolean favorite) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("driver_id", driverId);
        // The flag follows the current state, not the target: "2" is sent when the driver is now a
        // favorite, and "1" otherwise.
        if (favorite)
            params.put("collection", "2");
        else
            params.put("collection", "1");
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));

        // The callback is given the same pre-toggle flag.
        NetworkManager.postForm("https://api.example/freightSource/operationFleet", params,
                new SelfToEvaluateCollectCallback(this, favorite), "post_my_offer", context);
    }

    /**
     * Any is_favorite other than "2", including null, leaves favorite false.
     */
    void bindDriver(SearchDriverByOrderSn driver) {
        this.driverId = driver.data.driver_id;
        if ("2".equals(driver.data.is_favorite)) {
            favorite = true;
        } else {
            favorite = false;
        }

        Picasso.with(context).load("http://api.example" + driver.data.driver_portrait).placeholder(R.drawable.ic_default).
                resize(100, 100).centerCrop().into(driverPortraitView);
        driverNameView.setText(driver.data.driver_name);

        // Only a non-empty score is parsed; for example, "4.5" fills four and a half stars, and
        // text that is not a number throws NumberFormatException.
        if (driver.data.driver_comprehensive_assess != null && !"".equals(driver.data.driver_comprehensive_assess)) { // 综合评分
            comprehensiveRating.setRating(Float.parseFloat(driver.data.driver_comprehensive_assess));
        }

        cartNoView.setText(driver.data.cart_no);

        // The label and colour follow favorite, so they match what the next confirm dialog offers.
        if (favorite) {
            favoriteButton.setButtonColor(Color.parseColor("#FF8000"));
            favoriteButton.setText("取消收藏");
        } else {
            favoriteButton.setButtonColor(Color.parseColor("#4c74d1"));
            favoriteButton.setText("收藏司机");
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press, the soft keyboard is hidden when the touch falls outside the focused view,
        // then the event is dispatched normally so the touched widget still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (InputUtils.isTouchOutside(v, ev)) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // Other actions go to the window first and fall back to onTouchEvent, the same chain as
        // the default Activity dispatch.
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

}
