/*
 * Supplies goods image thumbnails to a list widget for SelfOrderDriverRefuseActivity. It reads the
 * activity's imageUrls list on each call instead of keeping its own copy. getCount sizes the rows
 * from that list. getView reuses each row's RoundedImageView through the view tag and lets Picasso
 * load the URL at the row's position.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

/**
 * 司机拒单页的货物图片适配器
 */
class DriverRefuseImageAdapter extends BaseAdapter {
    /** 上级引用 */
    final SelfOrderDriverRefuseActivity activity;

    DriverRefuseImageAdapter(SelfOrderDriverRefuseActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {

        // A null list yields zero rows, so getView is not asked for any position until imageUrls
        // is set.
        return activity.imageUrls == null ? 0 : activity.imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or stable id is exposed; the row position is the only key into imageUrls.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundedImageView imageView;
        if (convertView == null) {
            convertView = View.inflate(activity.context, 2130903188, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.iv_goods_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Keeping the image view as the tag lets recycled rows skip findViewById.
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }

        // Picasso shows the placeholder until the 100x100 centre-cropped bitmap is ready. A new
        // load into a reused view replaces that view's earlier pending load.
        Picasso.with(activity.getBaseContext())
                .load((String) activity.imageUrls.get(position))
                .placeholder(2130837572)
                .resize(100, 100).centerCrop()
                .into(imageView);

        return convertView;
    }
}
