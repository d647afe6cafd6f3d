package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

/**
 * Grid of goods images taken from activity.goodsImageUrls. The list is read on every call, so
 * later changes show after the next refresh.
 */
class ArriveStartPlaceImageAdapter extends BaseAdapter {
    final CommonDriverArriveStartPlaceActivity activity;

    ArriveStartPlaceImageAdapter(CommonDriverArriveStartPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list gives an empty grid.
        return activity.goodsImageUrls == null ? 0 : activity.goodsImageUrls.size();
    }

    /**
     * No item objects or IDs are used; clicks go through position only.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RoundedImageView riv_goods_image;
        if (convertView == null) {
            convertView = View.inflate(activity.context, 2130903188, null);
            riv_goods_image = (RoundedImageView) convertView.findViewById(R.id.riv_goods_image);
            riv_goods_image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image view is cached in the tag so recycled rows skip findViewById.
            convertView.setTag(riv_goods_image);
        } else {
            riv_goods_image = (RoundedImageView) convertView.getTag();
        }
        // Recycled rows receive a new load every time. The image is scaled to 100×100 pixels and
        // centre-cropped, with the placeholder shown until it arrives.
        Picasso.with(activity.getBaseContext())
                .load(activity.goodsImageUrls.get(position))
                .placeholder(2130837572)
                .resize(100, 100).centerCrop().into(riv_goods_image);
        return convertView;
    }
}
