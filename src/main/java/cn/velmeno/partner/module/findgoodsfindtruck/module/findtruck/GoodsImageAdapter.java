/*
 * Adapter that shows the goods photos of the choosing activity. It reads the URLs straight from
 * the activity's goodsImageUrls list on every call rather than keeping its own copy.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class GoodsImageAdapter extends BaseAdapter {
    final SelfOrderChooseDriverActivity activity;

    GoodsImageAdapter(SelfOrderChooseDriverActivity selfOrderChooseDriverActivity) {
        this.activity = selfOrderChooseDriverActivity;
    }

    @Override 
    public int getCount() {
        // A null list counts as zero items, so getView is never asked for a position while no URLs
        // are set.
        return this.activity.goodsImageUrls == null ? 0 : this.activity.goodsImageUrls.size();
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
        RoundedImageView goodsImage;
        // Row views are recycled. A new row is inflated only when none is passed in, and the image
        // view is stored in the tag so reused rows skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(this.activity.context, R.layout.list_item_find_truck_order_image, null);
            goodsImage = (RoundedImageView) convertView.findViewById(R.id.find_truck_order_image);
            goodsImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(goodsImage);
        } else {
            goodsImage = (RoundedImageView) convertView.getTag();
        }
        // Each URL is loaded at 100 by 100 and center-cropped, with a square placeholder shown
        // until the image arrives.
        Picasso.with(this.activity.getBaseContext()).load((String) this.activity.goodsImageUrls.get(position)).placeholder(R.drawable.loading_local_square).resize(100, 100).centerCrop().into(goodsImage);
        return convertView;
    }
}
