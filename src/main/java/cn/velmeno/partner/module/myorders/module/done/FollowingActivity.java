package cn.velmeno.partner.module.myorders.module.done;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.model.MonitorInfo;
import cn.velmeno.partner.ui.LoadingLayout;
import cn.velmeno.partner.ui.ToastUtil;
import cn.velmeno.partner.ui.slidinguppanel.SlidingUpPanelLayout;
import cn.velmeno.partner.util2.PreferenceHelper;
import cn.velmeno.partner.util2.TimeUtils;
import cn.velmeno.partner.http.callback.NetworkManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Monitor screen for one waybill. It requests monitor info for the "order_sn" extra, fills the
 * start, loading and arrival timeline, and drops a marker at the reported coordinates.
 */
public class FollowingActivity extends BaseActivity implements View.OnClickListener, AMap.OnMarkerClickListener {

    private MapView mapView;
    private AMap aMap;

    private SlidingUpPanelLayout slidingPanel;
    private TextView addressView;
    private TextView startTimeView;
    private TextView loadingTimeView;
    private TextView reachTimeView;
    private TextView plannedTimeView;
    private ImageView startIcon;
    private ImageView startMarker;
    private ImageView loadIcon;
    private ImageView loadMarker;
    private ImageView arriveIcon;
    private ImageView arriveMarker;
    private TextView startLabel;
    private TextView loadingLabel;
    private TextView arriveLabel;
    private TextView arriveTimeLabel;
    private ImageView arriveIndicator;

    private Button backButton;
    private TextView titleView;
    private Button callDriverButton;

    private String orderSn;

    private UiSettings uiSettings;

    MonitorInfo.Data monitorData;

    LoadingLayout loadingLayout;

    ImageView statusIcon;

    @Override
    protected void initBundle(Bundle bundle) {
        setContentView(2130903056);
        mapView = (MapView) findViewById(R.id.map_view);
        // MapView must receive onCreate with the saved state before getMap is called in initMap.
        mapView.onCreate(bundle);
        initMap();
    }

    private void initMap() {
        // The null check lets initMap run more than once without adding the listener or location
        // settings again.
        if (aMap == null) {
            aMap = mapView.getMap();
            uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(false);
            aMap.setOnMarkerClickListener(this);
            aMap.getUiSettings().setMyLocationButtonEnabled(true);
            aMap.setMyLocationEnabled(true);
            aMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
        }
    }

    @Override
    protected void initView() {
        loadingLayout = (LoadingLayout) findViewById(R.id.loading_layout);
        slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_panel);
        addressView = (TextView) findViewById(R.id.address_text);
        startTimeView = (TextView) findViewById(R.id.start_time_text);
        loadingTimeView = (TextView) findViewById(R.id.loading_time_text);
        plannedTimeView = (TextView) findViewById(R.id.planned_time_text);
        reachTimeView = (TextView) findViewById(R.id.reach_time_text);
        startLabel = (TextView) findViewById(R.id.start_label);
        loadingLabel = (TextView) findViewById(R.id.loading_label);
        arriveLabel = (TextView) findViewById(R.id.arrive_label);
        arriveTimeLabel = (TextView) findViewById(R.id.arrive_time_label);
        statusIcon = (ImageView) findViewById(R.id.status_icon);
        startIcon = (ImageView) findViewById(R.id.start_icon);
        startMarker = (ImageView) findViewById(R.id.start_marker);
        loadIcon = (ImageView) findViewById(R.id.load_icon);
        loadMarker = (ImageView) findViewById(R.id.load_marker);
        arriveIcon = (ImageView) findViewById(R.id.arrive_icon);
        arriveMarker = (ImageView) findViewById(R.id.arrive_marker);
        arriveIndicator = (ImageView) findViewById(R.id.arrive_indicator);
        initPanel();
        // The spinner stays up until FollowingRequestCallback hides it on success, on failure or
        // when there is no network.
        loadingLayout.showLoading();
    }

    private void initPanel() {
        slidingPanel.setOverlayed(false);
        slidingPanel.setPanelSlideListener(new FollowingPanelListener(this));
    }

    @Override
    protected void initData() {
        titleView = (TextView) findViewById(R.id.head_title);
        backButton = (Button) findViewById(R.id.head_back);
        callDriverButton = (Button) findViewById(R.id.head_menu);
        titleView.setText("运单监控");
        callDriverButton.setText("联系司机");
        backButton.setOnClickListener(new FollowingCloseClickListener(this));
        callDriverButton.setOnClickListener(new FollowingContactDriverListener(this));
    }

    @Override
    protected void initListener() {
        // The request starts during listener setup. A missing extra puts null into the "order_sn"
        // parameter.
        orderSn = getIntent().getStringExtra("order_sn");
        requestMonitorInfo(orderSn);
    }

    @Override
    protected void loadData() {

    }

    private void requestMonitorInfo(final String orderSn) {
        Map<String, String> params = new HashMap<String, String>();
        // Both values come from separate clock reads, so they can differ by a millisecond.
        params.put("form_token", System.currentTimeMillis() + "");
        params.put("time", System.currentTimeMillis() + "");
        params.put("order_sn", orderSn);
        // Both fall back to an empty string when nothing is stored.
        params.put("sign", PreferenceHelper.getInstance().getString("sign", ""));
        params.put("token", PreferenceHelper.getInstance().getString("token", ""));
        String url = "https://service.example/orders/getorderMonitorInfo";
        // The tag must match the one cancelled in onDestroy.
        NetworkManager.postForm(url, params, new FollowingRequestCallback(this), "request_monitor_info", context);
    }

    /**
     * Called by FollowingRequestCallback after a successful status. When data is null the screen
     * shows a toast and closes without filling any view.
     */
    void showMonitorInfo(MonitorInfo monitorInfo) {
        monitorData = monitorInfo.data;
        if (monitorData == null) {
            ToastUtil.show(context, "数据异常");
            finish();
        } else {
            // Only "1" shows current_address. Any other value, including null, reads
            // exception.address, so exception must be present in that case.
            if ("1".equals(monitorData.is_exception)) {
                if (TextUtils.isEmpty(monitorData.current_address)) {
                    addressView.setText("暂无位置信息");
                } else {
                    addressView.setText(monitorData.current_address);
                }
            } else {
                if (TextUtils.isEmpty(monitorData.exception.address)) {
                    addressView.setText("暂无位置信息");
                } else {
                    addressView.setText(monitorData.exception.address);
                }
            }
            // A non-empty time switches the step's icon, marker and label colour to the reached
            // look. Otherwise the layout defaults stay.
            if (!TextUtils.isEmpty(monitorData.toStartTime)) {
                startIcon.setImageResource(2130837623);
                startMarker.setImageResource(2130837607);
                startLabel.setTextColor(Color.parseColor("#333333"));
            }
            // Null is formatted as "0". An empty string is passed through as "".
            startTimeView.setText(monitorData.toStartTime == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(monitorData.toStartTime + ""));
            if (!TextUtils.isEmpty(monitorData.loadingTime)) {
                loadIcon.setImageResource(2130837623);
                loadMarker.setImageResource(2130837607);
                loadingLabel.setTextColor(Color.parseColor("#333333"));
            }
            loadingTimeView.setText(monitorData.loadingTime == null ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(monitorData.loadingTime + ""));
            if (!TextUtils.isEmpty(monitorData.reachTime)) {
                arriveIndicator.setImageResource(2130837623);
                arriveTimeLabel.setTextColor(Color.parseColor("#333333"));
            }
            reachTimeView.setText(monitorData.reachTime == null ? "预计 " + TimeUtils.formatTimestamp("0") : "预计 " + TimeUtils.formatTimestamp(monitorData.reachTime + ""));
            // reachTime is taken as seconds, and appending "000" turns it into milliseconds, for
            // example "1500000000" becomes 1500000000000. Null gives 0. Non-digit text throws
            // NumberFormatException.
            long current = Long.valueOf(monitorData.reachTime == null ? "0" : monitorData.reachTime + "000");
            Date date = new Date(current);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            // The planned time is the arrival time minus 30 minutes, for example 14:30 becomes "预计
            // … 14:00". It is formatted in the device's default time zone.
            c.add(Calendar.MINUTE, -30);
            Date m = c.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            String temp = sdf.format(m);
            if (!TextUtils.isEmpty(monitorData.reachTime)) {
                arriveIcon.setImageResource(2130837623);
                arriveMarker.setImageResource(2130837607);
                arriveLabel.setTextColor(Color.parseColor("#333333"));
            }
            plannedTimeView.setText("预计 " + temp);
            // 绘制地图
            drawMarker(monitorData.latitude, monitorData.longitude);
        }
    }

    /**
     * Returning false keeps the map's default marker-click behaviour.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        return false;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * MapView needs onResume, onPause, onSaveInstanceState and onDestroy forwarded from the
     * activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // This cancels the request started in requestMonitorInfo by its shared tag.
        NetworkManager.cancel("request_monitor_info");
    }

    /**
     * When either coordinate is empty, only a toast is shown and the camera is not moved.
     * Non-numeric text makes parseDouble throw.
     */
    private void drawMarker(String latitude, String longitude) {
        if (TextUtils.isEmpty(latitude)) {
            ToastUtil.show(context, "抱歉，暂无坐标数据");
        } else if (TextUtils.isEmpty(longitude)) {
            ToastUtil.show(context, "抱歉，暂无坐标数据");
        } else {
            LatLng currentLatLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(currentLatLng);
            markerOptions.icon(BitmapDescriptorFactory.fromResource(2130837643));
            // Anchor (0, 0) pins the icon's top-left corner to the coordinate.
            markerOptions.anchor(0.0f, 0.0f);
            Marker current = aMap.addMarker(markerOptions);
            current.setObject("location");
            // The camera is centred first and then zoomed to level 16.
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(currentLatLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        }
    }

}
