/*
 * Starts SplashActivity and checks where it goes next: LoginActivity when no session is saved, and
 * MainActivity after Screens.signedIn() has saved one. @ClassRule applies one StandInRule around
 * both tests, and only the second test signs in.
 */
package cn.velmeno.partner.module.main;

import static org.junit.Assert.assertEquals;

import cn.velmeno.partner.Screens;
import cn.velmeno.partner.StandInRule;
import cn.velmeno.partner.module.personalcenter.activity.LoginActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @ClassRule
    public static StandInRule server = new StandInRule();

    @Test
    public void noSavedTokenReachesLogin() {
        assertEquals(LoginActivity.class, Screens.next(Screens.open(SplashActivity.class)).getClass());
    }

    @Test
    public void savedSessionReachesMain() {
        Screens.signedIn();
        assertEquals(MainActivity.class, Screens.next(Screens.open(SplashActivity.class)).getClass());
    }
}
