/*
 * Opens MessageSystemActivity from the first overview row of the message tab and checks that it
 * loads a first page of 20 notices, with the maintenance notice in row 0. Scrolling to the end
 * must then append one more, making 21.
 */
package cn.velmeno.partner.module.messagereminder.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.main.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageSystemActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void listsAndLoadsMore() {
        MainActivity main = Screens.main(R.id.message_tab);
        main.findViewById(R.id.relativeLayout1).performClick();
        MessageSystemActivity screen = (MessageSystemActivity) Screens.next(main);
        assertTrue(Screens.shown(Screens.row(screen, R.id.system_reminder_list, 0)).contains("系统将于今晚23:00维护"));
        assertEquals(20, screen.adapter.getCount());
        Screens.scrollToEnd(screen, R.id.system_reminder_list);
        assertEquals(21, screen.adapter.getCount());
        // Index 20 is the single appended row, the 21st in the list.
        assertTrue(Screens.shown(Screens.row(screen, R.id.system_reminder_list, 20)).contains("系统公告19"));
    }
}
