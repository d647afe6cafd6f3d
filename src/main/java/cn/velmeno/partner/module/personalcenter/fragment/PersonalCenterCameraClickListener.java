/*
 * Camera option of the avatar popup: it closes the popup, names a new PNG file in the fragment's
 * cache directory, and starts the system image-capture activity with that file as its output under
 * request code 1.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

class PersonalCenterCameraClickListener implements View.OnClickListener {
    
    final PersonalCenterFragment fragment;
    
    PersonalCenterCameraClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
        // The name is the current time in milliseconds plus ".png". It is stored on the fragment,
        // so cacheDirPath together with photoFileName identifies where the capture is written.
        fragment.photoFileName = System.currentTimeMillis() + ".png";
        Intent intentFromCapture = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri photoFile = Uri.fromFile(new File(fragment.cacheDirPath, fragment.photoFileName));
        intentFromCapture.putExtra("orientation", 0);
        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoFile);
        fragment.startActivityForResult(intentFromCapture, 1);
    }
}
