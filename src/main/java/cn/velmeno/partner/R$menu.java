/*
 * Holds the single menu resource identifier, with type byte 0x0d and entry 0.
 */
package cn.velmeno.partner;

public final class R$menu {
    public static final int main = 0x7f0d0000;
}
