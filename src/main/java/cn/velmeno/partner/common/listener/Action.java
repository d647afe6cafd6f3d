package cn.velmeno.partner.common.listener;

/**
 * receive and deal with action
 *
 */

public interface Action {
    /**
     * currently, no params
     */
    void perform();
}
