/*
 * Host name check that NetworkManager installs on its OkHttp client: verify hands each hostname
 * and session to the platform's default HttpsURLConnection verifier and returns its answer
 * unchanged.
 */
package cn.velmeno.partner.http.callback;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

class DefaultHostnameVerifier implements HostnameVerifier{

    final NetworkManager manager;
    DefaultHostnameVerifier(NetworkManager manager) { this.manager = manager; }

    @Override
    public boolean verify(String hostname, SSLSession session) {
        // defer to the platform's standard host name check
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
