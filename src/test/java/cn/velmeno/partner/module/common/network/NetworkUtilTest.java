/*
 * Checks that NetworkUtil.getNetworkType reports 0 when the Robolectric connectivity shadow has no
 * active network.
 */
package cn.velmeno.partner.module.common.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void offlineTypeIsZero() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active NetworkInfo is how the shadow models being offline, and the assertion ties
        // that state to network type 0.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(0, NetworkUtil.getNetworkType(context));
    }
}
