/*
 * Receives the result of CheckUpdateTask on the main thread, with one method per outcome.
 */
package cn.velmeno.partner.module.common.network;

import cn.velmeno.partner.module.common.VersionInfo;

public interface UpdateCallback {
    void onUpdateFound(VersionInfo version);

    void onNoUpdate();
}
