/*
 * Holds the shared NetworkManager; declares no request methods.
 */
package cn.velmeno.partner.http.callback;

public class PostRequester {

    final NetworkManager manager;

    public PostRequester(NetworkManager manager) { this.manager = manager; }

}
