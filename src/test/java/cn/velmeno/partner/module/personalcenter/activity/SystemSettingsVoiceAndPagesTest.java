package cn.velmeno.partner.module.personalcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ToggleButton;

import cn.velmeno.partner.R;
import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.personalcenter.fragment.PersonalCenterFragmentTest;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The settings screen's voice hint switch, about us and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsVoiceAndPagesTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    static Activity settings(Activity main) {
        Screens.click(main, R.id.rl_system_settings);
        return Screens.next(main);
    }

    static String page(Activity settings, int row) {
        Screens.click(settings, row);
        return shadowOf((WebView) Screens.next(settings).findViewById(R.id.webView)).getLastLoadedUrl();
    }

    @Test
    public void voiceHintSwitchIsKept() {
        Activity main = PersonalCenterFragmentTest.personalTab();
        Activity settings = settings(main);
        assertTrue(((ToggleButton) settings.findViewById(R.id.tb_settings_voiceHint)).isChecked());
        Screens.click(settings, R.id.rl_settings_voiceHint);
        assertFalse(((ToggleButton) settings.findViewById(R.id.tb_settings_voiceHint)).isChecked());
        assertFalse(((ToggleButton) settings(main).findViewById(R.id.tb_settings_voiceHint)).isChecked());
    }

    @Test
    public void aboutUsAndTheAgreementOpenTheirPages() {
        Activity settings = settings(PersonalCenterFragmentTest.personalTab());
        assertEquals("file:///android_asset/settings/aboutUs.html", page(settings, R.id.rl_settings_aboutUS));
        assertEquals("file:///android_asset/settings/agree.html", page(settings, R.id.rl_settings_agreement));
    }
}
