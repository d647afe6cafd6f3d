/*
 * Fills the wait-driver screen's image grid from the activity's imageUrls field, which is read on
 * every call rather than copied. A new cell inflates list_order_image once and keeps its
 * RoundedImageView in the view tag. A recycled cell takes the view from the tag. Either way,
 * Picasso then loads the URL at that position.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class WaitDriverImageAdapter extends BaseAdapter {

    final CommonWaitDriverLoadActivity activity;
    WaitDriverImageAdapter(CommonWaitDriverLoadActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list means zero cells, so the adapter can be attached before the reply has filled
        // imageUrls.
        return activity.imageUrls == null ? 0 : activity.imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data; the click listener reads activity.imageUrls by
        // position itself.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundedImageView imageView;

        if(null == convertView) {
            convertView = View.inflate(activity.context, R.layout.list_order_image, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.order_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // The tag stores the image view, so reused cells skip findViewById.
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }

        // Images are scaled to 100 by 100 and center-cropped, with a placeholder until the
        // download arrives. Picasso cancels any earlier request for the same recycled view, so
        // stale images don't land in the wrong cell.
        Picasso.with(activity.getBaseContext())
               .load(activity.imageUrls.get(position))
               .placeholder(R.drawable.default_pay_fragment_account)
               .resize(100, 100)
               .centerCrop()
               .into(imageView);

        return convertView;
    }
}
