/*
 * Tests the feedback screen reached from the personal centre: a valid text is submitted and closes
 * the screen, while an empty one is refused. Both tests share one StandInRule through the class
 * rule, and each opens a new screen through open().
 */
package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SuggestionFeedbackActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    static Activity open() {
        Activity main = Screens.main(R.id.personalcenter_tab);
        Screens.click(main, R.id.rl_suggestion_feedback);
        return Screens.next(main);
    }

    @Test
    public void submitsTheFeedback() {
        Activity feedback = open();
        Screens.type(feedback, R.id.et_suggestion_content, "希望增加夜间模式");
        // The counter shows how many characters were typed: the eight characters of 希望增加夜间模式 give
        // 8.
        assertEquals("8", Screens.text(feedback, R.id.tv_suggestion_count));
        Screens.click(feedback, R.id.bt_suggestion_submit);
        assertEquals("谢谢您的反馈信息", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void refusesAnEmptyText() {
        Activity feedback = open();
        // Submitting with nothing typed fails the five-character minimum, so only the toast
        // appears and the screen stays open.
        Screens.click(feedback, R.id.bt_suggestion_submit);
        assertEquals("亲，建议反馈不得少于5个字哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());
    }
}
