/*
 * Name-value pair that the form and multipart builders read directly through package-private
 * fields.
 */
package cn.velmeno.partner.http.callback;

public class RequestParam {

    String name;
    String value;

    public RequestParam() {};

    public RequestParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
