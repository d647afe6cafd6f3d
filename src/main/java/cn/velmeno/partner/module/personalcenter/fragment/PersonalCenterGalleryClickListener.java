/*
 * Gallery option of the avatar popup: it closes the popup and opens ImageMainActivity for a
 * result.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Intent;
import android.view.View;

import cn.velmeno.partner.module.multiimages.ImageMainActivity;

class PersonalCenterGalleryClickListener implements View.OnClickListener {
    
    final PersonalCenterFragment fragment;
    
    PersonalCenterGalleryClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        Intent intent = new Intent();
        // The picker selects one image.
        intent.setClass(fragment.context, ImageMainActivity.class);
        // Request code 1433 differs from the camera listener's code 1, so the fragment's results
        // from the two image sources can be told apart.
        fragment.startActivityForResult(intent, 1433);
    }
}
