/*
 * Backs the goods-image grid of ExceptionEmptyActivity, sized by the activity's goodsImageUrls and
 * drawing each URL through Picasso into a rounded image view.
 */
package cn.velmeno.partner.module.myorders.module.inexception;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class EmptyGoodsImageAdapter extends BaseAdapter {
    final ExceptionEmptyActivity activity;

    EmptyGoodsImageAdapter(ExceptionEmptyActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // bindOrderDetails fills the list before attaching this adapter, but a null list still
        // reports zero cells.
        return activity.goodsImageUrls == null ? 0 : activity.goodsImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundedImageView imageView;
        // First use inflates the cell and stores its image view in the tag; a recycled convertView
        // returns it from the tag without another lookup.
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.image, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.imageview);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }
        // Loads the URL at this position, showing the placeholder until Picasso delivers a 100 by
        // 100 center-cropped bitmap.
        Picasso.with(activity.getBaseContext()).load(activity.goodsImageUrls.get(position)).placeholder(R.drawable.add_pic_driver).resize(100, 100).centerCrop().into(imageView);
        return convertView;
    }
}
