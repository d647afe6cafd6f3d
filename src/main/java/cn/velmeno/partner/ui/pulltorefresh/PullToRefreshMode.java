/*
 * ptrMode 0 in XML gives DISABLED; any other value keeps PULL_FROM_START.
 */
package cn.velmeno.partner.ui.pulltorefresh;

/** Whether a pull from the top starts a refresh. */
public enum PullToRefreshMode {
    DISABLED, PULL_FROM_START
}
