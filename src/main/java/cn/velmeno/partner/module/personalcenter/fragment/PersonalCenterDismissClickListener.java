/*
 * Click handler that closes a PersonalCenterFragment's popup window and does nothing else, so the
 * popup can be dismissed without choosing an option.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.view.View;

class PersonalCenterDismissClickListener implements View.OnClickListener {
    
    final PersonalCenterFragment fragment;
    
    PersonalCenterDismissClickListener(PersonalCenterFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onClick(View v) {
        fragment.popupWindow.dismiss();
    }
}
