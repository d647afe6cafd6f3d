/*
 * Three-tab picker for province, city and county. It loads each level from the bundled area
 * database on background threads and shows it in one shared list. initViews restores any City
 * passed in under "city", starts the province load and wires the tabs. CitySelectorHandler swaps
 * each loaded list into the adapter, and CityItemClickListener advances through the levels and
 * returns the result. Tab clicks jump back to a level only when the levels above it are already
 * chosen, and an animated indicator follows the active tab.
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

public class CitySelectorActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These levels match the tab indices in tabViews and tabIds, so one int selects both.
     */
    static int LEVEL_PROVINCE = 0;
    static int LEVEL_CITY = 1;
    static int LEVEL_COUNTY = 2;
    private Button cancelButton;
    private TextView title;
    private View indicator;
    TextView[] tabViews = new TextView[3];
    ListView cityListView;
    private int screenWidth;
    /**
     * Starts at 0, which is the province level, until a tap or click changes it.
     */
    int currentTab;
    /**
     * The handler replaces this list with each loaded result, and the item listener indexes into
     * it by list position.
     */
    ArrayList<Area> areas;
    /**
     * The tab last coloured as active, reset to black on the next switch.
     */
    int previousTab;
    CityAdapter adapter;
    AreaLoader areaLoader;
    City selectedCity;
    /**
     * Current indicator slot from 0 to 2, used as the animation's starting point and updated right
     * after each move.
     */
    int indicatorPosition;
    String selectedCityName;
    /**
     * Ids of the chosen province, city and county, joined with commas in the result intent.
     */
    String provinceId, cityId, countyId;
    private Button hiddenButton;
    /**
     * Short names concatenated as levels are chosen and returned as INTENT_SELECTED_ADDRESS.
     */
    String selectedAddress;

    private final long animationDuration = 300;

    @SuppressLint("HandlerLeak")
    Handler handler = new CitySelectorHandler(CitySelectorActivity.this);

    AdapterView.OnItemClickListener itemClickListener = new CityItemClickListener(CitySelectorActivity.this);

    /**
     * Order matches the levels: province, city, county.
     */
    private int[] tabIds = new int[]{R.id.city_selector_province, R.id.city_selector_city, R.id.city_selector_county};

    private void initViews() {
        selectedCity = new City();
        // Replaces the City created on the line above with the one passed in, which is null when
        // no "city" extra was given.
        selectedCity = (City) getIntent().getParcelableExtra("city");
        for (int i = 0; i < tabViews.length; i++) {
            tabViews[i] = (TextView) findViewById(tabIds[i]);
            tabViews[i].setOnClickListener(this);
        }
        // Empty strings stand in for the names so later equals calls do not hit null.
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
            if (selectedCity.getCounty() != null && !selectedCity.getCounty().equals("")) {
                tabViews[2].setText(selectedCity.getCounty());
            }
        }
        indicator = this.findViewById(R.id.city_select_indicator);
        areaLoader = new AreaLoader(this, handler);
        // The load runs on another thread and its result is handled on the main thread only after
        // initViews returns, so the adapter created below exists by then.
        areaLoader.loadProvinces();
        tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));

        cityListView = (ListView) this.findViewById(R.id.city_list_view);
        areas = new ArrayList<Area>();
        adapter = new CityAdapter(CitySelectorActivity.this, this);
        cityListView.setAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set here rather than in initViews so the list only reacts to taps once the activity is
        // starting.
        cityListView.setOnItemClickListener(itemClickListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        screenWidth = ScreenUtil.getScreenWidth(this);
        // Each of the three tabs gets an equal slot; for example, a 1080-pixel-wide screen gives a
        // 360-pixel indicator.
        int tabWidth = screenWidth / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
        params.width = tabWidth;
        indicator.setLayoutParams(params);
    }

    /**
     * screenWidth is set in onResume, which runs before any click or tap reaches this method.
     */
    void moveIndicator(int targetPosition) {
        int itemWidth = screenWidth / 3;
        // Slides the indicator from the old slot to the new one. With 360-pixel slots, moving from
        // 0 to 2 animates translationX from 0 to 720 over 300 ms.
        ObjectAnimator.ofFloat(indicator, "translationX", indicatorPosition * itemWidth, targetPosition * itemWidth).setDuration(animationDuration).start();

    }

    @Override
    public void onClick(View v) {
        if (tabIds[0] == v.getId()) {
            moveIndicator(0);
            indicatorPosition = 0;
            currentTab = LEVEL_PROVINCE;
            areaLoader.loadProvinces();
            tabViews[previousTab].setTextColor(Color.BLACK);
            tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));
            previousTab = currentTab;
        } else if (tabIds[1] == v.getId()) {
            // The city tab opens only after a province code is set. Otherwise the level goes back
            // to province and a toast says no province has been chosen yet.
            if (selectedCity.getProvinceCode() == null || selectedCity.getProvinceCode().equals("")) {
                currentTab = LEVEL_PROVINCE;
                Toast.makeText(this, "您还没有选择省份", Toast.LENGTH_SHORT).show();
            } else {
                moveIndicator(1);
                indicatorPosition = 1;
                areaLoader.loadCities(selectedCity.getProvinceCode());
                currentTab = LEVEL_CITY;
                tabViews[previousTab].setTextColor(Color.BLACK);
                tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));
                previousTab = currentTab;
            }
        } else if (tabIds[2] == v.getId()) {
            // Without a province the county tab falls back to reloading provinces, without a city
            // it lists that province's cities, and only with both does it show counties.
            if (selectedCity.getProvinceCode() == null || selectedCity.getProvinceCode().equals("")) {
                currentTab = LEVEL_PROVINCE;
                // 0 is the value of Toast.LENGTH_SHORT.
                Toast.makeText(this, "您还没有选择省份", 0).show();
                areaLoader.loadProvinces();
            } else {
                if (selectedCity.getCityCode() == null || selectedCity.getCityCode().equals("")) {
                    Toast.makeText(this, "您还没有选择城市", Toast.LENGTH_SHORT).show();
                    // Switches the list to cities while the indicator and tab colours stay where
                    // they were.
                    currentTab = LEVEL_CITY;
                    areaLoader.loadCities(selectedCity.getProvinceCode());
                } else {
                    moveIndicator(2);
                    indicatorPosition = 2;
                    currentTab = LEVEL_COUNTY;
                    areaLoader.loadCounties(selectedCity.getCityCode());
                    tabViews[previousTab].setTextColor(Color.BLACK);
                    tabViews[currentTab].setTextColor(Color.parseColor("#FF8000"));
                    previousTab = currentTab;
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            this.finish();
            overridePendingTransition(0, R.anim.activity_translate_out);
        }
        // The back event is still passed on to the superclass after finishing here.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void initBundle(Bundle savedInstanceState) {
        // Must run before setContentView, which the platform requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_citychoose);
    }

    @Override
    protected void initView() {
        initViews();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initData() {
        title = (TextView) this.findViewById(R.id.basic_title);
        cancelButton = (Button) this.findViewById(R.id.basic_back);
        hiddenButton = (Button) this.findViewById(R.id.hidden_send);
        title.setText("选择城市");
        hiddenButton.setVisibility(View.GONE);
        // The title bar's back button closes the picker with the same exit animation as the back
        // key.
        cancelButton.setOnClickListener(new CityBackClickListener(CitySelectorActivity.this));
    }

    @Override
    protected void loadData() {

    }


}
