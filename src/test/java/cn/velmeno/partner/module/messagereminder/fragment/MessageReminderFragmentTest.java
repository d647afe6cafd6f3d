package cn.velmeno.partner.module.messagereminder.fragment;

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
public class MessageReminderFragmentTest {
    @Rule
    public StandInRule server = new StandInRule();

    @Test
    public void tabShowsLatestOfEachKind() {
        Screens.signedIn();
        MainActivity main = Screens.open(MainActivity.class);
        Screens.click(main, R.id.message_tab);
        String shown = Screens.shown(main.findViewById(R.id.relativeLayout1).getRootView());
        System.out.println(shown);
        assertTrue(shown, shown.contains("系统将于今晚23:00维护"));
        assertTrue(shown, shown.contains("司机李师傅已接单"));
        assertTrue(shown, shown.contains("运单出现异常：货物破损"));
    }
}
