/*
 * Adapter that shows the activity's goodsImageUrls as rounded thumbnails, one row per URL. The
 * list lives on the activity and is read on each call, so the adapter always reflects the field's
 * current contents. Each row's image is loaded and scaled by Picasso.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class CarriageToCheckGoodsAdapter extends BaseAdapter {
    final CarriageToCheckActivity activity;

    CarriageToCheckGoodsAdapter(CarriageToCheckActivity carriagetocheckactivity) {
        activity = carriagetocheckactivity;
    }

    @Override
    public int getCount() {
        // With no list yet, the count is zero instead of a NullPointerException, so the adapter
        // can be attached early.
        return activity.goodsImageUrls != null ? activity.goodsImageUrls.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0L;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        RoundedImageView roundedimageview;
        // The row layout is inflated only when there is no view to recycle. The RoundedImageView
        // is kept in the tag so that reused rows skip findViewById.
        if (view == null) {
            view = View.inflate(activity.context, 0x7f030094, null);
            roundedimageview = (RoundedImageView) view.findViewById(0x7f0a01f1);
            roundedimageview.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setTag(roundedimageview);
        } else {
            roundedimageview = (RoundedImageView) view.getTag();
        }
        // Requests the i-th URL at 100 by 100 pixels, centre-cropped, with a placeholder drawable
        // while it loads. Picasso cancels the previous request on a reused view, so a slow
        // download cannot overwrite a newer row.
        Picasso.with(activity.getBaseContext()).load((String) activity.goodsImageUrls.get(i)).placeholder(0x7f020044).resize(100, 100).centerCrop().into(roundedimageview);
        return view;
    }
}
