/*
 * Two-tab picker for province and then city that reuses the area database, AreaLoader and the same
 * layout pattern as CitySelectorActivity. initView restores any City passed in under "city",
 * starts the province load and wires both tabs. ProvinceSelectorHandler puts loaded lists into the
 * adapter, and list taps go to the item listener attached in onStart. Tab clicks move a half-width
 * indicator and reload the matching level, but the city tab opens only once a province code is
 * set.
 */
package cn.velmeno.partner.module.cityselector;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseActivity;
import cn.velmeno.partner.util2.ScreenUtil;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

public class ProvinceSelectorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These levels match the indices of tabViews and tabIds.
     */
    static int LEVEL_PROVINCE = 0;
    static int LEVEL_CITY = 1;
    private Button cancelButton;
    private TextView title;
    private View indicator;
    /**
     * Two tabs here, so the indicator slots are half the screen wide.
     */
    TextView[] tabViews = new TextView[2];
    ListView provinceListView;
    private int screenWidth;
    int currentTab;
    ArrayList<Area> areas;
    int previousTab;
    ProvinceAdapter adapter;
    AreaLoader areaLoader;
    City selectedCity;
    int indicatorPosition;
    String pendingName;
    String pendingCode;
    private Button hiddenButton;

    private final long animationDuration = 300;

    @SuppressLint("HandlerLeak")
    Handler handler = new ProvinceSelectorHandler(ProvinceSelectorActivity.this);

    AdapterView.OnItemClickListener itemClickListener = new ProvinceItemClickListener(ProvinceSelectorActivity.this);

    /**
     * Order matches the levels: province, then city.
     */
    private int[] tabIds = new int[]{R.id.province_selector_province, R.id.province_selector_city};

    @Override
    protected void onStart() {
        super.onStart();
        // Attached here rather than in initView, so list taps are handled only once the activity
        // is starting.
        provinceListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenWidth = ScreenUtil.getScreenWidth(this);
        // For example, a 1080-pixel screen gives each tab and the indicator 540 pixels.
        int tabWidth = screenWidth / 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width = tabWidth;
        indicator.setLayoutParams(params);
    }

    void moveIndicator(int targetPosition) {
        int itemWidth = screenWidth / 2;
        // Animates from the slot stored in indicatorPosition, so callers update that field only
        // after this call.
        ObjectAnimator.ofFloat(indicator, "translationX", indicatorPosition * itemWidth, targetPosition * itemWidth).setDuration(animationDuration).start();
    }

    @Override
    public void onClick(View v) {
        if (tabIds[0] == v.getId()) {
            moveIndicator(0);
            indicatorPosition = 0;
            currentTab = LEVEL_PROVINCE;
            // Always reloads provinces, even if they are already shown.
            areaLoader.loadProvinces();
            tabViews[previousTab].setTextColor(Color.BLACK);
            tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));
            previousTab = currentTab;
        } else if (tabIds[1] == v.getId()) {
            // Without a province code the level resets to province and a toast says none has been
            // chosen; the indicator and colours do not move.
            if (selectedCity.getProvinceCode() == null || selectedCity.getProvinceCode().equals("")) {
                currentTab = LEVEL_PROVINCE;
                Toast.makeText(this, "您还没有选择省份", Toast.LENGTH_SHORT).show();
            } else {
                moveIndicator(1);
                indicatorPosition = 1;
                // City results arrive as message what 2. The handler here only handles what 1 and
                // 2, so county loads would not show.
                areaLoader.loadCities(selectedCity.getProvinceCode());
                currentTab = LEVEL_CITY;
                tabViews[previousTab].setTextColor(Color.BLACK);
                tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));
                previousTab = currentTab;
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            this.finish();
            overridePendingTransition(0, R.anim.activity_translate_out);
        }
        // The key event still reaches the superclass after finish().
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // requestWindowFeature must precede setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_province_choose);
    }

    @Override
    protected void initView() {
        selectedCity = new City();
        // Replaces the new City with the passed-in one, which is null when no "city" extra was
        // given.
        selectedCity = (City) getIntent().getParcelableExtra("city");
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = (TextView) findViewById(tabIds[i]);
            tabViews[i].setOnClickListener(this);
        }
        // Empty names keep the later equals checks from hitting null.
        if (selectedCity == null) {
            selectedCity = new City();
            selectedCity.setProvince("");
            selectedCity.setCity("");
            selectedCity.setCounty("");
        } else {
            if (selectedCity.getProvince() != null && !selectedCity.getProvince().equals("")) {
                tabViews[0].setText(selectedCity.getProvince());
            }
            if (selectedCity.getCity() != null && !selectedCity.getCity().equals("")) {
                tabViews[1].setText(selectedCity.getCity());
            }
        }
        // Uses the same indicator and list view ids as the three-tab layout.
        indicator = this.findViewById(R.id.city_select_indicator);
        areaLoader = new AreaLoader(this, handler);
        // The load result is handled on the main thread after initView returns, so the adapter set
        // up below exists by the time the list arrives.
        areaLoader.loadProvinces();
        tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));

        provinceListView = (ListView) this.findViewById(R.id.city_list_view);
        areas = new ArrayList<Area>();
        adapter = new ProvinceAdapter(ProvinceSelectorActivity.this, this);
        provinceListView.setAdapter(adapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        title = (TextView) this.findViewById(R.id.basic_title);
        cancelButton = (Button) this.findViewById(R.id.basic_back);
        hiddenButton = (Button) this.findViewById(R.id.hidden_send);
        // The title reads "select transport route".
        title.setText("选择运输路线");
        hiddenButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(new CloseClickListener(ProvinceSelectorActivity.this));
    }

    @Override
    protected void loadData() {

    }


}
