/*
 * Shows one full-size, zoomable image as a pager page. newInstance packs the entity into the
 * fragment's arguments, and onCreate reads it back. onCreateView then decodes a scaled bitmap from
 * the entity's display name, used here as a file path, and attaches pinch-zoom. onDestroy recycles
 * that bitmap, so it relies on onCreateView having run first.
 */
package cn.velmeno.partner.module.multiimages;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.velmeno.partner.R;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageDetailFragment extends Fragment {
    private ImageView imageView;
    private Bitmap bitmap;
    private ImageEntity entity;

    /**
     * Storing the entity in the arguments lets the framework recreate the fragment with the same
     * image after a configuration change.
     */
    public static ImageDetailFragment newInstance(ImageEntity entity) {
        final ImageDetailFragment imageDetailFragment = new ImageDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("data-image", entity);
        imageDetailFragment.setArguments(args);
        return imageDetailFragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        entity = getArguments().getParcelable("data-image");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cast straight to ImageView, so the image_choose_item layout must
        // have an ImageView as its root.
        imageView = (ImageView) inflater.inflate(R.layout.image_choose_item, container, false);
        bitmap = BitmapUtils.decodeScaled(getActivity(), entity.getDisplayName());
        imageView.setImageBitmap(bitmap);
        // No reference is kept; the attacher is created only for its effect on imageView.
        new PhotoViewAttacher(imageView);

        return imageView;
    }

    @Override
    public void onDestroy() {
        // The view is cleared first so it never draws a recycled bitmap. The null check covers a
        // decode that produced no bitmap.
        imageView.setImageBitmap(null);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        super.onDestroy();
    }
}
