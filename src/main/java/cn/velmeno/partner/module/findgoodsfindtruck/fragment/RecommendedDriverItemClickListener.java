/*
 * Opens DriverDetailsActivity for a tapped recommended-driver row, using driverList index position
 * - 1. It passes that driver's driver_id and a fixed from value of 3006.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;

// 列表项点击监听器
class RecommendedDriverItemClickListener implements AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Intent intent = new Intent();
        // For example, position 1 reads driverList index 0.
        intent.putExtra("driver_id", fragment.driverList.get(position - 1).driver_id);
        intent.putExtra("from", 3006);
        intent.setClass(fragment.context, DriverDetailsActivity.class);
        fragment.startActivity(intent);
    }

    RecommendedDriverItemClickListener(RecommendedDriverFragment recommendedDriverFragment) {
        // 列表项点击监听器
        fragment = recommendedDriverFragment;
    }

    final RecommendedDriverFragment fragment;
}
