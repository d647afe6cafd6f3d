/*
 * Keeps a reference to the shared NetworkManager and declares nothing else.
 */
package cn.velmeno.partner.http.callback;

public class ApiHelper {

    final NetworkManager manager;

    public ApiHelper(NetworkManager manager) { this.manager = manager; }


}
