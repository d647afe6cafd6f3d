/*
 * Opens DriverDetailsActivity for a tapped driver row, passing that driver's driver_id and a from
 * value of 3005 as intent extras.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.velmeno.partner.module.personalcenter.activity.DriverDetailsActivity;

class PublishDriverItemClickListener implements AdapterView.OnItemClickListener {

    final PublishRecommendedDriverFragment fragment;
    PublishDriverItemClickListener(PublishRecommendedDriverFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The list position is shifted by one, so position 1 reads driverList index 0; position 0
        // would give index -1 and throw.
        intent.putExtra("driver_id", fragment.driverList.get(position - 1).driver_id);
        intent.putExtra("from", 3005);
        intent.setClass(fragment.context, DriverDetailsActivity.class);//跳到更多详情页进
        fragment.startActivity(intent);
    }
}
