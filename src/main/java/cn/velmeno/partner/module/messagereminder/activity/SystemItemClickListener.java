package cn.velmeno.partner.module.messagereminder.activity;

import android.view.View;
import android.widget.AdapterView;

 /**
  * Item click handler for the system list; position and id are ignored.
  */
 class SystemItemClickListener implements AdapterView.OnItemClickListener {
    final  MessageSystemActivity activity;

     SystemItemClickListener(MessageSystemActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // System messages have no detail page; the click only reads the list size
        activity.messages.size();
    }
}
