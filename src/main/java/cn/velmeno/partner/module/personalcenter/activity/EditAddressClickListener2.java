package cn.velmeno.partner.module.personalcenter.activity;

import android.view.View;

class EditAddressClickListener2 implements View.OnClickListener {
    final EditAddressActivity activity;

    EditAddressClickListener2(EditAddressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Every click asks to discard the edit, whichever view was clicked.
        activity.showDiscardDialog();
    }
}
