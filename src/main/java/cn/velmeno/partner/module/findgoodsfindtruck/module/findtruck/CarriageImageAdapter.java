/*
 * Adapter that gives a thumbnail cell for each URL in the activity's goodsImageUrls, which it
 * reads live on every call. If that list changes, the view shows it only after
 * notifyDataSetChanged. A new cell stores its image view as the tag, and recycled cells get it
 * back from there.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class CarriageImageAdapter extends BaseAdapter {
    final CarriageOutOfDateActivity activity;

    CarriageImageAdapter(CarriageOutOfDateActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null URL list is reported as zero cells instead of failing.
        return activity.goodsImageUrls == null ? 0 : activity.goodsImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // Items and ids are not exposed; cells are resolved by position inside getView.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundedImageView imageView = null;
        if (convertView == null) {
            convertView = View.inflate(activity.context, 2130903188, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.imageview);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The tag saves a findViewById when this cell is recycled.
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }
        // Fetches this position's image with a placeholder, scaled to 100 by 100 with a center
        // crop. A new load into a recycled view replaces its pending one.
        Picasso.with(activity.getBaseContext()).load(activity.goodsImageUrls.get(position)).placeholder(2130837572)
                .resize(100, 100).centerCrop().into(imageView);
        return convertView;
    }
}
