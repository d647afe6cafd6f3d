/*
 * Shows the goods photos of the assign-driver screen as square thumbnails. It keeps no list of its
 * own: both the item count and each cell read the activity's goodsImageUrls each time the list
 * asks, so the thumbnails always follow the activity's current URLs.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

class AssignImageAdapter extends BaseAdapter {
    final CarriageWaitAssignDriverActivity activity;

    AssignImageAdapter(final CarriageWaitAssignDriverActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null URL list counts as zero cells, so getView is never asked for a position before
        // the list exists.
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
        // Only a fresh cell is inflated and looked up. The image view is stored as the cell's tag
        // so that a recycled cell can skip findViewById.
        if (convertView == null) {
            convertView = View.inflate(activity.context, R.layout.include_image_square, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.iv_image);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }

        // Picasso shows the placeholder while the URL loads, then scales the image to 100×100 and
        // crops its centre. Loading into a recycled image view replaces the request that view had
        // before.
        Picasso.with(activity.getBaseContext())
                .load(activity.goodsImageUrls.get(position))
                .placeholder(R.drawable.default_square_image)
                .resize(100, 100).centerCrop().into(imageView);
        return convertView;
    }
}
