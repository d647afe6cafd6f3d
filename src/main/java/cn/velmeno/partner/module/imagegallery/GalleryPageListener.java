/*
 * Keeps the gallery's page counter, and for certificate photos the title, in step with the photo
 * pager.
 */
package cn.velmeno.partner.module.imagegallery;

import cn.velmeno.partner.ui.photoview.OnPhotoPageListener;

class GalleryPageListener implements OnPhotoPageListener {
    final ImageGalleryActivity activity;
    /**
     * Set once from the image list when the listener is built, so it is the total shown after the
     * slash.
     */
    int pageCount;

    GalleryPageListener(final ImageGalleryActivity activity) {
        this.activity = activity;
        pageCount = activity.imageList.size();
    }

    @Override
    public void onPageSelected(int position) {
        // Titles are only swapped when the gallery was opened with the "certificate photos" title.
        // Positions 0 to 3 are ID card, driving licence, vehicle licence and operating licence.
        // Any later position gets the 45-degree person-and-vehicle title.
        if ("证件照片".equals(activity.headTitle)) {
            if (position == 0) {
                activity.titleView.setText("身份证照");
            } else if (1 == position) {
                activity.titleView.setText("驾驶证照");
            } else if (2 == position) {
                activity.titleView.setText("行驶证照");
            } else if (3 == position) {
                activity.titleView.setText("营运证照");
            } else {
                activity.titleView.setText("45度人车照");
            }
        }
        // Positions start at 0, so page 2 of 5 images shows "3/5".
        activity.pageCounter.setText((position + 1) + "/" + pageCount);
    }
}
