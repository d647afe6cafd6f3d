/*
 * Handler for a SelfCarriageFragment. Message 1 carries an EventMyAchievementSelfOrder, and the
 * handler responds by reloading the order list for that year and month; it ignores any other
 * message.
 */
package cn.velmeno.partner.module.personalcenter.fragment;

import android.os.Handler;
import android.os.Message;

import cn.velmeno.partner.model.event.EventMyAchievementSelfOrder;

class SelfCarriageHandler extends Handler {
        
        final SelfCarriageFragment fragment;
        
        SelfCarriageHandler(SelfCarriageFragment fragment) {
            this.fragment = fragment;
        }
        
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case 1:
                fragment.loadingLayout.showLoading();
                
                // Paging is reset before requestData so the request for the new period does not
                // continue the previous period's paging.
                fragment.resetPaging();
                
                EventMyAchievementSelfOrder eventData = (EventMyAchievementSelfOrder) msg.obj;
                fragment.requestData(eventData.getYear(), eventData.getMonth(), "2");
                fragment.setupAdapter();
                
                // The period is saved after the request so that the refresh, reload, retry and
                // load-more listeners reuse it; requestData itself receives the values as
                // arguments.
                fragment.year = eventData.getYear();
                fragment.month = eventData.getMonth();
                
                break;
            }
        }
    }
