/*
 * Stand-in for the Umeng push SDK (not served by any registry): the push message as the app's
 * handlers read it. n is the custom JSON payload, t the display type, g the title, h the text.
 */
package com.umeng.message.a;

public class a {
    public String n;
    public int t;
    public String g;
    public String h;
}
