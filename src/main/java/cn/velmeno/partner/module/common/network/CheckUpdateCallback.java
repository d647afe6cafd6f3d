package cn.velmeno.partner.module.common.network;

import cn.velmeno.partner.module.common.VersionInfo;

/**
 * The updater's side of a version check: a newer version to show, or nothing to show. It takes
 * CheckUpdateTask's results under these names.
 */
public interface CheckUpdateCallback extends UpdateCallback {

    void showUpdate(VersionInfo versionInfo);

    void onFailure();

    @Override
    default void onUpdateFound(VersionInfo version) {
        showUpdate(version);
    }

    @Override
    default void onNoUpdate() {
        onFailure();
    }
}
