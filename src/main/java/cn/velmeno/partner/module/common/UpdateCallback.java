/*
 * Receives check results in place of the built-in dialog: either a found version or a failure.
 */
package cn.velmeno.partner.module.common;

public interface UpdateCallback {

    void showUpdate(VersionInfo version);

    void onFailure();

}
