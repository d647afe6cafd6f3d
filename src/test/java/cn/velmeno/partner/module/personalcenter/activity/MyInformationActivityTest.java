/*
 * Exercises the profile screen opened from the personal centre. The first test checks the seeded
 * values, edits email, fax, city, address and a route, saves, and reopens the screen to see what
 * was kept. Because the rule is a field rule, JUnit builds a new StandInRule around each test,
 * unlike the class rules in sibling tests. Both tests enter through open(), which must return the
 * screen that the tab's information row started.
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.cityselector.CitySelectorActivityTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyInformationActivityTest {
    @Rule
    public StandInRule server = new StandInRule();

    /**
     * The cast throws ClassCastException if the information row starts any other activity. The
     * helper is called twice in one test so the screen can be reopened after saving.
     */
    static MyInformationActivity open() {
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.rl_my_information);
        return (MyInformationActivity) Screens.next(main);
    }

    @Test
    public void showsTheProfileAndSavesChanges() {
        MyInformationActivity info = open();
        String shown = Screens.shown(info.getWindow().getDecorView());
        // The seeded name, ID number and phone must appear one after another, each ending in a
        // newline, within the text shown in the window.
        assertTrue(shown, shown.contains("王建国\n110105198001010012\n13800138000\n"));
        assertEquals("wjg@example.com", Screens.text(info, R.id.my_information_email_value));
        assertEquals("北京市北京市朝阳区", Screens.text(info, R.id.my_information_city));
        assertEquals("北京市", Screens.text(info, R.id.my_information_from_one));
        assertEquals("上海市", Screens.text(info, R.id.my_information_to_one));

        // The city value before editing joins province, city and district with no separator, which
        // is the same form the picked place takes after the save.
        Screens.type(info, R.id.my_information_email_value, "wang@example.com");
        Screens.type(info, R.id.my_information_fax_value, "020-38000000");
        Screens.pick(info, R.id.my_information_city_row, CitySelectorActivityTest.place("浙江省", "宁波市", "鄞州区"));
        Screens.type(info, R.id.my_information_address_value, "体育西路1号");
        // routes are filled in order: the fourth waits for the third
        Screens.touch(info.findViewById(R.id.my_information_from_fourth));
        assertEquals("请完善上条路线信息", ShadowToast.getTextOfLatestToast());
        // Picking the third route drives the city selector with two taps. Right after the pick,
        // the from and to fields of that route read the short forms 广东 and 深圳, while after
        // reopening the from field reads the full 广东省.
        Screens.pick(info, R.id.my_information_from_third, screen -> {
            CitySelectorActivityTest.tap(screen, "广东省");
            CitySelectorActivityTest.tap(screen, "深圳市");
        });
        assertEquals("广东 深圳", Screens.text(info, R.id.my_information_from_third) + " " + Screens.text(info, R.id.my_information_to_third));
        // Saving must show the success toast and finish the screen. The reopened copy below then
        // shows that the edits outlived this screen, not just its views.
        Screens.click(info, R.id.save_btn);
        assertEquals("保存资料成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());

        MyInformationActivity again = open();
        assertEquals("wang@example.com", Screens.text(again, R.id.my_information_email_value));
        assertEquals("020-38000000", Screens.text(again, R.id.my_information_fax_value));
        assertEquals("浙江省宁波市鄞州区", Screens.text(again, R.id.my_information_city));
        assertEquals("体育西路1号", Screens.text(again, R.id.my_information_address_value));
        // The first route is untouched and must survive the save alongside the newly filled third
        // one.
        assertEquals("北京市", Screens.text(again, R.id.my_information_from_one));
        assertEquals("广东省", Screens.text(again, R.id.my_information_from_third));
    }

    @Test
    public void refusesAnInvalidEmail() {
        MyInformationActivity info = open();
        // An address with nothing after @ must be refused with a toast, and the screen must stay
        // open.
        Screens.type(info, R.id.my_information_email_value, "wang@");
        Screens.click(info, R.id.save_btn);
        assertEquals("请输入合法的邮箱", ShadowToast.getTextOfLatestToast());
        assertTrue(!info.isFinishing());
    }
}
