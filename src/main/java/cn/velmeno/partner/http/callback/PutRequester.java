/*
 * Holds the shared NetworkManager and, unlike GetRequester, no request methods.
 */
package cn.velmeno.partner.http.callback;

public class PutRequester {

    final NetworkManager manager;

    public PutRequester(NetworkManager manager) { this.manager = manager; }

}
