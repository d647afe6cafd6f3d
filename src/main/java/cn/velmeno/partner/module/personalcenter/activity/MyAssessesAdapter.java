/*
 * Binds each MyAssesses.Data.Data2 evaluation to a row that shows a star rating, the evaluation
 * text and a formatted time.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.content.Context;
import android.widget.RatingBar;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.MyAssesses;
import cn.velmeno.partner.util2.TimeUtils;

import java.util.List;

class MyAssessesAdapter extends QuickAdapter {
    final MyAssessesActivity activity;

    MyAssessesAdapter(MyAssessesActivity activity, Context ctx, int res, List objects) {
        super(ctx, res, objects);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        this.bindAssess(helper, (MyAssesses.Data.Data2) item);
    }

    protected void bindAssess(BaseAdapterHelper helper, MyAssesses.Data.Data2 item) {
        RatingBar bar = (RatingBar) helper.getView(R.id.star);
        // val must be numeric text such as 4 or 4.5; a null or non-numeric value makes parseFloat
        // throw while the row is being bound.
        bar.setRating(Float.parseFloat(item.val));
        helper.setText(R.id.your_assess, item.content);
        // A missing create_time is replaced by the string 0 before formatting, so formatTimestamp
        // never receives null from this row.
        helper.setText(R.id.time, (item.create_time == null) ? TimeUtils.formatTimestamp("0") : TimeUtils.formatTimestamp(item.create_time));
    }
}
