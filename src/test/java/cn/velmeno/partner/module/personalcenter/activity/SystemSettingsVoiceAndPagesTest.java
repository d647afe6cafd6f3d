/*
 * Opens the settings screen from the personal centre tab to check two things: that the voice hint
 * switch keeps its state, and that the about-us and agreement rows show the right bundled pages.
 * settings() and page() each click a row and take the activity it started. page() reads the asset
 * file that the opened WebView was given rather than a rendered page.
 */
package cn.velmeno.partner.module.personalcenter.activity;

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

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The settings screen's voice hint switch, about us and the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class SystemSettingsVoiceAndPagesTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    static Activity settings(Activity main) {
        Screens.click(main, R.id.rl_system_settings);
        return Screens.next(main);
    }

    /** The text of the asset that the page opened from the given row loads. */
    static String page(Activity settings, int row) throws IOException {
        Screens.click(settings, row);
        // The shadow WebView records the last URL it was asked to load, so the test takes the URL
        // from there and maps it back to an asset.
        String url = shadowOf((WebView) Screens.next(settings).findViewById(R.id.webView)).getLastLoadedUrl();
        return new String(settings.getAssets().open(url.replace("file:///android_asset/", "")).readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void voiceHintSwitchIsKept() {
        Activity main = PersonalCenterFragmentTest.personalTab();
        Activity settings = settings(main);
        assertTrue(((ToggleButton) settings.findViewById(R.id.tb_settings_voiceHint)).isChecked());
        // The row is clicked, not the toggle itself, and that click must flip the switch.
        Screens.click(settings, R.id.rl_settings_voiceHint);
        assertFalse(((ToggleButton) settings.findViewById(R.id.tb_settings_voiceHint)).isChecked());
        // Opening settings again from the same main activity must still show the switch off, so
        // its state outlives the settings screen.
        assertFalse(((ToggleButton) settings(main).findViewById(R.id.tb_settings_voiceHint)).isChecked());
    }

    @Test
    public void aboutUsAndTheAgreementOpenTheirPages() throws IOException {
        Activity settings = settings(PersonalCenterFragmentTest.personalTab());
        assertTrue(page(settings, R.id.rl_settings_aboutUS).contains("找货、找车、发布和跟踪运单"));
        assertTrue(page(settings, R.id.rl_settings_agreement).contains("即表示您同意本协议"));
    }
}
