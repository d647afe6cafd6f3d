/*
 * Binds one recommended-driver record per row for RecommendedDriverFragment; convert hands each
 * row to bindDriver. bindDriver fills the name, car description and star rating, and hides three
 * truck fields. It also loads the portrait with Picasso and attaches new call and details
 * listeners bound to that row's driver.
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

class RecommendedDriverAdapter extends QuickAdapter<AssignedDriver.Data.DriversList.DriverData> {

	RecommendedDriverAdapter(final RecommendedDriverFragment fragment,
			Context context, int layoutResId,
			List<AssignedDriver.Data.DriversList.DriverData> data) {
		super(context, layoutResId, data);
		this.fragment = fragment;
	}

	final RecommendedDriverFragment fragment;

	@Override
	protected void convert(BaseAdapterHelper helper,
			AssignedDriver.Data.DriversList.DriverData item) {
		bindDriver(helper, item);
	}

	protected void bindDriver(BaseAdapterHelper helper, final AssignedDriver.Data.DriversList.DriverData driver) {
		helper.setText(R.id.driverName, driver.real_name);
		helper.setText(R.id.carType, driver.cart_desc);
		helper.setVisible(R.id.truckNumber, false);
		helper.setVisible(R.id.carTypeShow, false);
		helper.setVisible(R.id.carID, false);
		// assess must be a numeric string. Float.parseFloat throws on null or non-numeric text,
		// and the exception leaves this method.
		helper.setRating(R.id.driverStar, Float.parseFloat(driver.assess), 5);

		// 司机头像
		final ImageView driverPortrait = helper.getView(R.id.driverPortrait);
		// The portrait field is appended to a fixed host prefix, so it must hold the path part.
		// The default portrait shows until the 100 by 100 center-cropped image loads.
		final String ImageURL = "http://img.example" + driver.portrait;
		Picasso.with(fragment.context).load(ImageURL)
				.placeholder(R.drawable.default_portrait).resize(100, 100)
				.centerCrop().into(driverPortrait);

		// New listeners on every bind keep a recycled row's buttons tied to the driver it now
		// shows.
		helper.setOnClickListener(R.id.CallTruckDriver2, new DriverCallClickListener2(this, driver));
		helper.setOnClickListener(R.id.driver_details, new DriverSelectClickListener(this, driver));
	}
}
