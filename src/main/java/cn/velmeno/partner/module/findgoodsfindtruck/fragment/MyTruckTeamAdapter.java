/*
 * Binds each row of the my-truck-team driver list. convert casts the raw item to a fleet driver
 * and hands it to bindDriver, which fills the name, vehicle, cooperation count, rating and avatar.
 * It then attaches phone and invite listeners that each hold that row's driver. The fragment field
 * supplies the context for image loading, and those listeners read it back through the adapter.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.AssignedDriver;

import com.squareup.picasso.Picasso;

import java.util.List;

class MyTruckTeamAdapter extends QuickAdapter {

    final MyTruckTeamFragment fragment;

    MyTruckTeamAdapter(MyTruckTeamFragment fragment, Context context, int layoutResId, List data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item in the data list must be a FleetData, or this cast throws ClassCastException.
        bindDriver(helper, (AssignedDriver.Data.FleetDriversList.FleetData) item);
    }

    protected void bindDriver(BaseAdapterHelper helper, AssignedDriver.Data.FleetDriversList.FleetData driver) {
        helper.setText(R.id.driver_name, driver.real_name);
        helper.setText(R.id.driver_car, driver.cart_desc);
        helper.setText(R.id.driver_order, driver.cooperation_times);
        // assess must be a numeric string, because Float.parseFloat throws on null or non-numeric
        // text; the value is shown on a rating bar with a maximum of 5.
        helper.setRating(R.id.ratingbar, Float.parseFloat(driver.assess), 5);
        ImageView imageView = helper.getView(R.id.driver_image);
        // The portrait path is appended to a fixed host prefix. Picasso only allows centerCrop
        // after resize, so the two go together, and the placeholder shows until the image arrives.
        Picasso.with(fragment.context)
                .load("http://images.example" + driver.portrait)
                .placeholder(R.drawable.ic_default_avatar)
                .resize(100, 100)
                .centerCrop()
                .into(imageView);

        // 电话
        helper.setOnClickListener(R.id.phone, new MyTruckTeamCallClickListener(this, driver));

        // 邀请
        helper.setOnClickListener(R.id.btn_invite, new MyTruckTeamInviteClickListener(this, driver));
    }
}
