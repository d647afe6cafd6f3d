/*
 * Binds each row of the driver list. convert casts every item to DriverData, and bindDriver fills
 * the name and cart_desc text, hides three marker views, sets the rating from assess and loads the
 * avatar with Picasso. It also attaches call and choose listeners that reach back to the owning
 * fragment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.fragment;

import android.content.Context;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.AssignedDriver.Data.DriversList.DriverData;

import com.squareup.picasso.Picasso;

import java.util.List;

class DriverListAdapter extends QuickAdapter {

    final PublishRecommendedDriverFragment fragment;
    DriverListAdapter(PublishRecommendedDriverFragment fragment, Context context, int layoutResId, List<DriverData> data) {
        super(context, layoutResId, data);
        this.fragment=fragment;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // This cast requires the data list to hold only DriverData; any other item type throws
        // ClassCastException.
        bindDriver(helper, (DriverData) item);
    }

    protected void bindDriver(BaseAdapterHelper helper, DriverData driver){
        helper.setText(R.id.tv_driver_name, driver.real_name);
        helper.setText(R.id.tv_driver_info, driver.cart_desc);
        helper.setVisible(R.id.recommendMark, false);
        helper.setVisible(R.id.ll_driverAuth, false);
        helper.setVisible(R.id.iv_collectTruck, false);

        //显示星星评价
        helper.setRating(R.id.ratingBar, Float.parseFloat(driver.assess), 5);

        // The avatar URL is the portrait path appended to a fixed host prefix. The image is
        // resized to 100 by 100 and center-cropped, with omit_head shown until it loads.
        ImageView avatar = helper.getView(R.id.iv_driver_avatar);
        Picasso.with(fragment.context)
                .load("http://img.example" + driver.portrait)
                .placeholder(R.drawable.omit_head)
                .resize(100, 100)
                .centerCrop()
                .into(avatar);

        // New listeners are created on every bind, so a recycled row always acts on the driver it
        // currently shows.
        helper.setOnClickListener(R.id.callDriver, new DriverCallClickListener(this, driver));
        //指派司机
        helper.setOnClickListener(R.id.chooseDriver, new DriverChooseClickListener(this,driver));
    }

}
