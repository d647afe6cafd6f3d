/*
 * Grid or list adapter that shows the shipper-cancel screen's cargo photos from imageUrls as
 * 100×100 center-cropped thumbnails. Each cell is a RoundedImageView inflated once and then reused
 * through the view tag.
 */
package cn.velmeno.partner.module.myorders.module.invalid;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

/**
 * <p>货物图片适配器</p>
 *
 */
class CancelShipperImageAdapter extends BaseAdapter {

    private final CancelByShipperActivity activity;

    CancelShipperImageAdapter(CancelByShipperActivity activity) {

        this.activity = activity;
    }

    @Override
    public int getCount() {

        // A null URL list yields zero cells, so binding before the details load is harmless.
        return this.activity.imageUrls == null ? 0 : this.activity.imageUrls.size();
    }

    @Override
    public Object getItem(int position) {

        // No item object is exposed. The click listener works from the position directly.
        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        RoundedImageView iv_loadImage;
        // The first use inflates the cell and caches the image view in the tag. Recycled cells
        // fetch it from there.
        if (convertView == null) {
            convertView = View.inflate(this.activity.context, R.layout.item_load_image, null);
            iv_loadImage = (RoundedImageView) convertView.findViewById(R.id.iv_loadImage);
            iv_loadImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(iv_loadImage);
        } else {
            iv_loadImage = (RoundedImageView) convertView.getTag();
        }

        // Picasso cancels any earlier load into the same recycled image view. It shows the loading
        // icon until the thumbnail arrives.
        Picasso.with(this.activity.getBaseContext())
                .load((String) this.activity.imageUrls.get(position))
                .placeholder(R.drawable.icon_image_loading)
                .resize(100, 100)
                .centerCrop()
                .into(iv_loadImage);
        return convertView;
    }
}
