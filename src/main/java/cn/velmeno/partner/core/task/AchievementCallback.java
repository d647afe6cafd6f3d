/*
 * Declaration order sets the rank. The image Request's compareTo reads ordinal, so NORMAL outranks
 * LOW.
 */
package cn.velmeno.partner.core.task;

/**
 * A request's priority: a higher one leaves the queue first.
 */
public enum AchievementCallback {
    LOW, NORMAL
}
