/*
 * Opens the order-publishing screen on click: onClick launches PublishOrderActivity through
 * ActivityLauncher, using the context of the fragment passed to the constructor. It keeps no other
 * state.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.view.View;

import cn.velmeno.partner.module.findgoodsfindtruck.activity.PublishOrderActivity;
import cn.velmeno.partner.util2.ActivityLauncher;

class FindGoodsPublishClickListener implements View.OnClickListener {

    final FindGoodsFindTruckFragment fragment;

    FindGoodsPublishClickListener(FindGoodsFindTruckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ActivityLauncher.launch(fragment.context, PublishOrderActivity.class);
    }
}
