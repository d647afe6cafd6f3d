/*
 * Closes MyAddressesActivity by calling finish when its back control is clicked.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class MyAddressesBackClickListener implements View.OnClickListener {
    final MyAddressesActivity activity;

    MyAddressesBackClickListener(MyAddressesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.finish();
    }
}
