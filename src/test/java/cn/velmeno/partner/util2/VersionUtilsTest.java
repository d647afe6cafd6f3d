package cn.velmeno.partner.util2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The updater sends this code to the server to ask for a newer one. */
@RunWith(RobolectricTestRunner.class)
public class VersionUtilsTest {

    @Test
    public void readsInstalledVersionFromManifest() {
        assertEquals(1, VersionUtils.getVersionCode(RuntimeEnvironment.getApplication()));
        assertEquals("1.0", VersionUtils.getVersionName(RuntimeEnvironment.getApplication()));
    }
}
