/*
 * Copies the original-size checkbox state into the shared static useOriginal flag, then asks
 * PreviewActivity to redraw its original-size option.
 */
package cn.velmeno.partner.module.multiimages;

import android.widget.CompoundButton;

class OriginalCheckListener implements CompoundButton.OnCheckedChangeListener {

    final PreviewActivity activity;

    OriginalCheckListener(PreviewActivity a) {

        activity = a;

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        PreviewActivity.useOriginal = isChecked;

        activity.refreshOriginalOption();

    }

}
