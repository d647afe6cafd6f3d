/*
 * Callbacks a host receives as the panel moves and when it settles in a state.
 */
package cn.velmeno.partner.ui.slidinguppanel;

import android.view.View;

/** 面板滑动与停靠的回调 */
public interface PanelStateListener {
	void onPanelSlide(View panel, float slideOffset);

	void onPanelExpanded(View panel);

	void onPanelCollapsed(View panel);

	void onPanelHidden(View panel);
}
