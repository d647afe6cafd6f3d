/*
 * Adapter that shows each CommonLine as one row of a UsuallyLinesFragment's list. convert forwards
 * each item to fillLine.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Context;

import cn.velmeno.partner.R;
import cn.velmeno.partner.adapter.quickadapter.BaseAdapterHelper;
import cn.velmeno.partner.adapter.quickadapter.QuickAdapter;
import cn.velmeno.partner.model.CommonLine;

import java.util.List;

class UsuallyLinesAdapter extends QuickAdapter<CommonLine> {
    
    final UsuallyLinesFragment fragment;
    
    UsuallyLinesAdapter(UsuallyLinesFragment fragment, Context context, int layoutResId, List<CommonLine> data) {
        super(context, layoutResId, data);
        this.fragment = fragment;
    }
    
    @Override
    protected void convert(BaseAdapterHelper helper, CommonLine line) {
        fillLine(helper, line);
    }
    
    /**
     * Each row gets the line's origin and destination strings, set directly with no formatting or
     * null handling.
     */
    protected void fillLine(BaseAdapterHelper helper, CommonLine line) {
        helper.setText(R.id.from_city_name, line.from);
        helper.setText(R.id.dest_city_name, line.to);
    }
}
