/*
 * Grid adapter that shows image thumbnails, each with a selection check box, optionally preceded
 * by a camera cell at position 0. When the camera cell is on, grid position p maps to images index
 * p - 1, and getCount, getEntity, getItemId and getItemViewType all apply that shift.
 * SelectClickListener changes the shared selection list, then redraws the grid and notifies the
 * listener.
 */
package cn.velmeno.partner.module.multiimages;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import cn.velmeno.partner.R;

/**
 * 图片展示的适配器
 */
public class ImageGridAdapter extends BaseAdapter {

    private boolean showCamera = true;
    /**
     * Package-visible so the click listeners can reach the activity, the selection list and the
     * listener.
     */
    ImageMainActivity activity;
    SelectionChangeListener listener;
    private ArrayList<ImageEntity> images;
    /**
     * Supplied by the constructor and changed in place by SelectClickListener, so the caller's
     * list reflects each selection change.
     */
    List<ImageEntity> selectedImages;
    private View placeholder;

    public ImageGridAdapter(ImageMainActivity activity, View placeholder, List<ImageEntity> selectedImages, boolean showCamera) {
        this.activity = activity;
        images = new ArrayList<ImageEntity>();
        this.placeholder = placeholder;
        this.selectedImages = selectedImages;
        this.showCamera = showCamera;
    }

    /**
     * Example: 3 images with the camera cell on give 4 cells.
     */
    @Override public int getCount() {
        return showCamera ? images.size() + 1 : images.size();
    }

    public ArrayList<ImageEntity> getImages() {
        return images;
    }

    @Override public Object getItem(int i) {
        return getEntity(i);
    }


    public ImageEntity getEntity(int i) {
        if (showCamera) {
            // Position 0 is the camera cell and has no entity; with 3 images, position 2 returns
            // images.get(1).
            return i == 0 ? null : images.get(i - 1);
        }
        return images.get(i);
    }

    @Override
    public long getItemId(int i) {
        if (showCamera) {
            // The camera cell's id is 0.
            return i == 0 ? 0 : images.get(i - 1).getId();
        }
        return images.get(i).getId();
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the camera cell and type 1 is an image cell; the grid recycles views per type,
        // so a convertView for type 1 is always an image cell.
        return (showCamera && position == 0) ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        ImageEntity image = getEntity(position);

        // 初始化视图
        if (type == 0) { // 照相机
            // The camera cell is inflated anew on every call with a null tag, so it never carries
            // an image holder.
            convertView = View.inflate(activity, R.layout.imageselector_item_camera, null);
            convertView.setTag(null);
            convertView.setOnClickListener(new CameraClickListener(this));

        } else if (type == 1) { // 图片列表

            if (convertView == null) {
                convertView = View.inflate(activity, R.layout.imageselector_item_image, null);
            }

            // 初始化视图组件
            ImageViewHolder imageViewHolder = (ImageViewHolder)convertView.getTag();
            if (imageViewHolder == null) {
                imageViewHolder = new ImageViewHolder(this);
                imageViewHolder.thumbnail = (ImageView)convertView.findViewById(R.id.image_thumb);
                imageViewHolder.selectedMark = (ImageView)convertView.findViewById(R.id.image_checked);
                imageViewHolder.checkBox = (ImageView)convertView.findViewById(R.id.image_check);
                convertView.setTag(imageViewHolder);
            }

            // A new listener is bound on every call, so a recycled check box acts on the image it
            // now shows.
            imageViewHolder.checkBox.setOnClickListener(new SelectClickListener(this, image));
            if (image != null) {
                // 设置图片文件在缩略图中显示
                ImageLoader.display(imageViewHolder.thumbnail, image, R.drawable.user_top_ico, placeholder);
                // 根据选中状态设置勾选图标和选中标记
                boolean isSelected = image.isSelected();
                // Check icon and overlay are both reset on every bind, so a recycled cell never
                // keeps another image's selected state.
                if (isSelected) {
                    imageViewHolder.checkBox.setImageResource(R.drawable.btn_selected);
                } else {
                    imageViewHolder.checkBox.setImageResource(R.drawable.btn_unselected);
                }
                imageViewHolder.selectedMark.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
            }
        }

        return convertView;
    }


    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();

    }

    /**
     * Replaces the contents in place and keeps the same list object; null or empty input clears
     * it. GridItemClickListener passes this same object to the preview.
     */
    public void setImages(List<ImageEntity> list) {

        if (list != null && list.size() != 0) {
            if (images.size() == 0) {
                images.addAll(list);
            } else {
                images.clear();
                images.addAll(list);
            }
        } else {
            images.clear();
        }
        this.notifyDataSetChanged();
    }

    public void setSelectionListener(SelectionChangeListener listener) {
        this.listener = listener;
    }

    public void setShowCamera(boolean b) {
        if (showCamera == b) {  // 如果状态一样则不管
            return;
        }
        // Turning the camera cell on or off shifts every position by one, so the grid is redrawn.
        showCamera = b;
        this.notifyDataSetChanged();
    }
}
