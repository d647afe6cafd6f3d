/*
 * A single static field with no synchronization, shared by all callers and null until assigned.
 */
package cn.velmeno.partner.core.task;

/**
 * Holds the cookie value that image requests send.
 */
public class BottomLeftClickListener {
    public static String cookieValue;
}
