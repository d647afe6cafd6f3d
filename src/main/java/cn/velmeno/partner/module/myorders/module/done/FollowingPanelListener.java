/*
 * Keeps the status icon on the following screen in step with the sliding panel. When the panel
 * expands, the icon switches to the close image, and when it collapses, to the open image. The
 * icon is the activity's own statusIcon field, so the activity must have set it before the panel
 * first settles.
 */
package cn.velmeno.partner.module.myorders.module.done;

import android.view.View;

import cn.velmeno.partner.R;
import cn.velmeno.partner.ui.slidinguppanel.PanelStateListener;

class FollowingPanelListener implements PanelStateListener {

    final FollowingActivity activity;
    FollowingPanelListener(FollowingActivity activity) {
        this.activity = activity;
    }

    /**
     * Slide progress and hiding do nothing here, so within this listener the icon changes only
     * when the panel settles fully open or closed.
     */
    @Override
    public void onPanelSlide(View panel, float slideOffset) {

    }

    @Override
    public void onPanelExpanded(View panel) {
        activity.statusIcon.setImageResource(R.drawable.details_button_slidepanel_close);
    }

    @Override
    public void onPanelCollapsed(View panel) {
        activity.statusIcon.setImageResource(R.drawable.details_button_slidepanel_open);
    }

    @Override
    public void onPanelHidden(View panel) {}
}
