/*
 * A JUnit resource whose before() starts the StandIn server and makes OkHttp's hostname verifier
 * the default for every HttpsURLConnection in the JVM. Nothing is undone afterwards.
 */
package cn.velmeno.partner;

import com.squareup.okhttp.internal.tls.OkHostnameVerifier;

import org.junit.rules.ExternalResource;

import javax.net.ssl.HttpsURLConnection;

import standin.StandIn;

/**
 * The app's servers for a test: {@code @ClassRule public static StandInRule server = new StandInRule();}
 * (or {@code @Rule} for fresh state per test). Starts the stand-in in stubs/server on :80 and :443
 * once per JVM, resets it to its seed each time, and checks host names as Android's platform does.
 * The seed logs in 13800138000 / 123456; {@link #TOKEN} and {@link #SIGN} are a session it already holds.
 */
public class StandInRule extends ExternalResource {
    /**
     * Screens.signedIn stores these two values as the app's saved session.
     */
    public static final String TOKEN = "seed-token", SIGN = "seed-sign";

    @Override
    protected void before() throws Exception {
        StandIn.start();
        HttpsURLConnection.setDefaultHostnameVerifier(OkHostnameVerifier.INSTANCE);
    }
}
