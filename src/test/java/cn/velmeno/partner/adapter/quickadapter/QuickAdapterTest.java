/*
 * Checks that QuickAdapter inflates a row, hands convert() a BaseAdapterHelper that knows the
 * position, and rebinds a convertView when one is passed back to it.
 */
package cn.velmeno.partner.adapter.quickadapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class QuickAdapterTest {
    @Test
    public void bindsEachItemThroughTheHelper() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> source = new ArrayList<String>(Arrays.asList("a", "b"));
        QuickAdapter<String> adapter = new QuickAdapter<String>(activity, android.R.layout.simple_list_item_1, source) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                // Appending the position shows which position was bound: item "b" at position 1
                // reads "b1".
                helper.setText(android.R.id.text1, item + helper.getPosition());
            }
        };
        ListView parent = new ListView(activity);
        View row = adapter.getView(1, null, parent);
        assertEquals("b1", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
        // Passing row back as the convertView for position 0 must return the same view, now
        // rebound to "a0".
        assertSame(row, adapter.getView(0, row, parent));
        assertEquals("a0", ((TextView) row.findViewById(android.R.id.text1)).getText().toString());
    }
}
