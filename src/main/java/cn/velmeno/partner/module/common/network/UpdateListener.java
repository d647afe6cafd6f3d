/*
 * Receives the user's choices from UpdateDialog: the checkbox state when upgrading, or a cancel.
 */
package cn.velmeno.partner.module.common.network;

public interface UpdateListener {
    void onCheckedResult(boolean updateCheck);

    void onCancel();
}
