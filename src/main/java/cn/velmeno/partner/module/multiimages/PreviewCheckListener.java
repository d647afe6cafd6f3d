/*
 * Toggles selection of the image on the current preview page, allowing at most one selected image.
 * Past that limit, it shows a toast and unchecks the box.
 */
package cn.velmeno.partner.module.multiimages;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.Toast;

import cn.velmeno.partner.R;

class PreviewCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PreviewActivity activity;

    PreviewCheckListener(PreviewActivity a) {
        activity = a;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // RESULT_OK is set on every toggle, so closing the screen afterwards still reports
        // RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        ImageEntity image = (ImageEntity) activity.images.get(activity.currentPosition);

        if (!image.isSelected()) {
            // The limit is the literal 1, which is also passed into the message format. With one
            // image already selected, checking another one is rejected.
            if (PreviewActivity.selectedImages.size() >= 1) {
                String msg = String.format(activity.context.getString(R.string.msg_amount_limit), 1);
                Toast.makeText(activity.context, msg, Toast.LENGTH_SHORT).show();
                activity.selectCheckBox.setChecked(false);
                return;
            }

            image.setSelected(true);
            PreviewActivity.selectedImages.add(image);
        } else {
            image.setSelected(false);
            PreviewActivity.selectedImages.remove(image);
        }

        activity.refreshSelection();
    }
}
