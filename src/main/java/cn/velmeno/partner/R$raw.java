/*
 * Holds the one raw resource id constant, t_area, valued 0x7f050000.
 */
package cn.velmeno.partner;

public final class R$raw {
    public static final int t_area=0x7f050000;
}
