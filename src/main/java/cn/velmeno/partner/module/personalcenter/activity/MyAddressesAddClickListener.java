/*
 * Opens AddAddressActivity through ActivityLauncher, using the address list activity's context,
 * when the add control is clicked; the list activity is not finished.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

import cn.velmeno.partner.util2.ActivityLauncher;

class MyAddressesAddClickListener implements View.OnClickListener {
    final MyAddressesActivity activity;

    MyAddressesAddClickListener(MyAddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    	ActivityLauncher.launch(activity.context, AddAddressActivity.class);
    }
}
