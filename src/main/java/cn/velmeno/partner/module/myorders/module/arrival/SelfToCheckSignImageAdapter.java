/*
 * Feeds the inspection screen's signed-receipt photo grid from the activity's receiptImageUrls
 * list. Each URL is loaded through Picasso into a rounded thumbnail, and recycled rows are reused
 * through their tag.
 */
package cn.velmeno.partner.module.myorders.module.arrival;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import cn.velmeno.partner.widget.RoundedImageView;

import com.squareup.picasso.Picasso;

/**
 * 车到验货Activity签收图片适配器
 */
class SelfToCheckSignImageAdapter extends BaseAdapter {

    final SelfToCheckActivity activity;


    SelfToCheckSignImageAdapter(SelfToCheckActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero items, so the grid shows nothing instead of throwing.
        return null == activity.receiptImageUrls ? 0 : activity.receiptImageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data; click handling indexes receiptImageUrls by position
        // directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoundedImageView imageView;
        if (null == convertView) {
            convertView = View.inflate(activity.context, R.layout.adapter_rounded_imageview, null);
            imageView = (RoundedImageView) convertView.findViewById(R.id.adapter_rounded_imageview);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The image view is kept as the row's tag, so a recycled row skips findViewById.
            convertView.setTag(imageView);
        } else {
            imageView = (RoundedImageView) convertView.getTag();
        }
        // Each image is resized to 100 by 100 and center-cropped, with a placeholder until it
        // loads; loading into a reused view replaces that view's earlier request.
        Picasso.with(activity.getBaseContext()).load(activity.receiptImageUrls.get(position)).placeholder(R.drawable.ic_default_screen_shot).resize(100, 100).centerCrop().into(imageView);
        return convertView;
    }
}
