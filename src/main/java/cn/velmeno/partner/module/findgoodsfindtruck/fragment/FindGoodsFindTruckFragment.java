/*
 * Hosts two child fragments, a goods list and a truck list, and switches between them with two tab
 * TextViews. onAttach requires the host to be a MainActivity that implements PushCallback, and
 * hands it this fragment's handler. createView inflates the layout and runs initViews, which
 * recovers any child fragments by tag and opens the goods tab. A tab click reports the tab number
 * through onProgress and calls showTab. showTab hides both children and unstyles both tabs through
 * resetTabs, then shows or adds the chosen child and highlights its tab, all in one transaction.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.base.BaseFragment;
import cn.velmeno.partner.push.PushCallback;
import cn.velmeno.partner.module.main.MainActivity;

public class FindGoodsFindTruckFragment extends BaseFragment implements View.OnClickListener {
    private TextView goodsTab, truckTab;
    private Button extraButton, publishButton;
    private TextView titleView;
    private android.support.v4.app.FragmentManager fragmentManager;
    private FindGoodsFragment goodsFragment;
    private FindTruckFragment truckFragment;
    private PushCallback listener;
    private MainActivity mainActivity;

    /**
     * Created with the fragment instance and passed to MainActivity in onAttach as its home
     * handler.
     */
    public Handler handler = new FindGoodsFindTruckHandler(this);

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host that does not implement PushCallback fails here with a rethrown
        // ClassCastException carrying the host's toString.
        try {
            listener = (PushCallback) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement OnHandleFreshDataListener");
        }
        // This second cast also throws if the host implements PushCallback but is not a
        // MainActivity.
        mainActivity = (MainActivity) activity;
        mainActivity.setHomeHandler(handler);
        System.out.println("MyOrdersFragment____onAttach");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.out.println("MyOrdersFragment____onCreate");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("MyOrdersFragment____onActivityCreated");
    }

    @Override
    public void onStart() {
        super.onStart();
        System.out.println("MyOrdersFragment____onStart");
    }

    @Override
    public void onResume() {
        super.onResume();
        System.out.println("MyOrdersFragment____onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        System.out.println("MyOrdersFragment____onPause");
    }

    @Override
    public void onStop() {
        super.onStop();
        System.out.println("MyOrdersFragment____onStop");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        System.out.println("MyOrdersFragment____onDestroyView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.out.println("MyOrdersFragment____onDestroy");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        System.out.println("MyOrdersFragment____onDetach");
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.find_goods_find_truck_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    protected void initView(View view) {

        titleView = (TextView) view.findViewById(R.id.title_tv);
        extraButton = (Button) view.findViewById(R.id.title_extra_button);

        publishButton = (Button) view.findViewById(R.id.map_wizard_publish);

        titleView.setText(R.string.find_goods_and_find_truck_title);
        // The extra title button is hidden, and only the publish button gets a click listener.
        extraButton.setVisibility(View.GONE);
        publishButton.setText("发布运单");
        publishButton.setOnClickListener(new FindGoodsPublishClickListener(this));

    }

    protected void initViews(View view) {

        goodsTab = (TextView) view.findViewById(R.id.find_goods_tab);
        truckTab = (TextView) view.findViewById(R.id.find_truck_tab);

        goodsTab.setOnClickListener(this);
        truckTab.setOnClickListener(this);

        // Child fragments live in this fragment's own manager, and the tag lookups return
        // instances that are already registered there. This lets showTab reuse them rather than
        // add a second fragment under the same tag.
        fragmentManager = getChildFragmentManager();
        goodsFragment = (FindGoodsFragment) fragmentManager.findFragmentByTag("goods");
        truckFragment = (FindTruckFragment) fragmentManager.findFragmentByTag("truck");

        // The goods tab is always the one selected after the views are built.
        showTab(1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.find_goods_tab:
                // The host learns the tab number, 1 for goods or 2 for trucks. showTab then resets
                // both tabs and restyles the chosen one, so the final look comes from showTab.
                listener.onProgress(1);
                goodsTab.setBackgroundResource(R.drawable.find_goods_find_truck_tab_left_line_selector);
                goodsTab.setTextColor(Color.parseColor("#FF8000"));
                showTab(1);
                break;
            case R.id.find_truck_tab:
                listener.onProgress(2);
                truckTab.setBackgroundResource(R.drawable.find_goods_find_truck_tab_right_line_selector);
                truckTab.setTextColor(Color.parseColor("#FF8000"));
                showTab(2);
                break;
        }
    }

    /**
     * Expects 1 for goods or 2 for trucks. For example, showTab(2) hides the goods child if it
     * exists, shows or creates the truck child and highlights the right tab. Any other value
     * commits a transaction that leaves both children hidden and both tabs unselected.
     */
    void showTab(int i) {
        android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        resetTabs(transaction);
        switch (i) {

            case 1:
                // The child is created the first time only, then added to the content container
                // under the tag "goods", the same tag initViews looks up.
                if (goodsFragment != null) {
                    transaction.show(goodsFragment);
                } else {
                    goodsFragment = new FindGoodsFragment();
                    transaction.add(R.id.find_goods_find_truck_content_fl, goodsFragment, "goods");
                    transaction.show(goodsFragment);
                }
                goodsTab.setBackgroundResource(R.drawable.find_goods_find_truck_tab_left_line_selector);
                goodsTab.setTextColor(Color.parseColor("#FF8000"));
                break;

            case 2:
                // Mirrors the goods case, using the "truck" tag and the right-side tab drawable.
                if (truckFragment != null) {
                    transaction.show(truckFragment);
                } else {
                    truckFragment = new FindTruckFragment();
                    transaction.add(R.id.find_goods_find_truck_content_fl, truckFragment, "truck");
                    transaction.show(truckFragment);
                }
                truckTab.setBackgroundResource(R.drawable.find_goods_find_truck_tab_right_line_selector);
                truckTab.setTextColor(Color.parseColor("#FF8000"));
                break;

        }
        // The hides, shows and adds are committed together, so the two children never change
        // visibility separately.
        transaction.commit();
    }

    /**
     * Must receive the transaction that showTab later commits, because the hides are only recorded
     * in it. Children not yet created are skipped, and both tabs get the unselected drawable and
     * grey text.
     */
    @SuppressLint("NewApi")
    public void resetTabs(android.support.v4.app.FragmentTransaction ft) {

        if (goodsFragment != null) {
            ft.hide(goodsFragment);
        }

        if (truckFragment != null) {
            ft.hide(truckFragment);
        }

        goodsTab.setBackgroundResource(R.drawable.find_goods_find_truck_tab_left_line_unselector);
        goodsTab.setTextColor(Color.parseColor("#666666"));

        truckTab.setBackgroundResource(R.drawable.find_goods_find_truck_tab_right_line_unselector);
        truckTab.setTextColor(Color.parseColor("#666666"));
    }
}
