/*
 * Binds one driver assessment per list row: the star rating goes into a RatingBar, the message
 * into the comment text, and the creation time, formatted by TimeUtils, into the date text.
 * UserAssessFragment creates it, and the assess-list callback fills it through clear and addAll.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;
import android.widget.RatingBar;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.DriverAssesses;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

/**
 *
 * 评价列表适配器
 */
class AssessAdapter extends QuickAdapter<DriverAssesses.Data.Data2> {

    final UserAssessFragment fragment;

    AssessAdapter(final UserAssessFragment fragment1, Context context, int layoutId, List<DriverAssesses.Data.Data2> assessList) {
        super(context, layoutId, assessList);
        this.fragment = fragment1;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, DriverAssesses.Data.Data2 data) {
        bindAssess(helper, data);
    }



    /**
     * 渲染评价列表
     */
    protected void bindAssess(BaseAdapterHelper helper, DriverAssesses.Data.Data2 data) {

        RatingBar ratingBar = helper.getView(R.id.assess_ratingbar);
        // star must be a numeric string: "4.5" sets four and a half stars, while null or
        // non-numeric text makes Float.parseFloat throw.
        float star = Float.parseFloat(data.star);
        ratingBar.setRating(star);

        helper.setText(R.id.comment_text, (data.mess));
        // A missing create_time is formatted as "0" rather than passed on as null.
        if (data.create_time == null)
            helper.setText(R.id.date_text, TimeUtils.formatTimestamp("0"));
        else
            helper.setText(R.id.date_text, TimeUtils.formatTimestamp(data.create_time));

    }
}
