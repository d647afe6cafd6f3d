/*
 * Forwards selection changes from the image grid to the owning ImageMainActivity by calling its
 * onImageSelectionChanged.
 */
package cn.velmeno.partner.module.multiimages;

class ActivityCallback implements SelectionChangeListener {

    final ImageMainActivity activity;

    ActivityCallback(ImageMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelectionChanged() {
        activity.onImageSelectionChanged();
    }
}
