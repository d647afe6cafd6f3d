/*
 * Fills the driver-handling screen's goods photo grid with square thumbnails. It reads the
 * activity's goodsImageUrls each time it is asked, so the cell count and each picture match
 * whatever list the activity holds at that moment.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class DriverHandleImageAdapter extends BaseAdapter {
    final CarriageWaitDriverHandleActivity activity;

    DriverHandleImageAdapter(final CarriageWaitDriverHandleActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // When the activity has not filled its URL list yet, the grid has no cells, so getView
        // never indexes into a null list.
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
        // Cells follow the view-holder pattern. A new cell is inflated once and its image view is
        // kept as the tag; a recycled convertView gets its image view back from that tag.
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.include_image_square, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.iv_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }

        // Each position's URL is loaded with the square placeholder, resized to 100×100 and
        // centre-cropped to fill the view.
        Picasso.with(activity.getBaseContext())
                .load(activity.goodsImageUrls.get(position))
                .placeholder(R.drawable.default_square_image)
                .resize(100, 100).centerCrop().into(imageView);
        return convertView;
    }
}
