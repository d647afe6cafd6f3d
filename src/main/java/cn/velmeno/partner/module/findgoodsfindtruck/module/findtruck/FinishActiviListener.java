/*
 * Click listener that ends SelfOrderChooseDriverActivity by calling its finish(), with no prompt
 * and no result set first.
 */
package cn.velmeno.partner.module.findgoodsfindtruck.module.findtruck;

import android.view.View;

class FinishActiviListener implements View.OnClickListener {

    final SelfOrderChooseDriverActivity activity;

    FinishActiviListener(SelfOrderChooseDriverActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
