/*
 * Callback interface for an update check: showUpdate receives the version to offer, onFailure is
 * called when nothing is shown, both alongside UpdateCallback's own methods.
 */
package cn.velmeno.partner.module.common.network;

import cn.velmeno.partner.module.common.VersionInfo;

/**
 * The updater's side of a version check: a newer version to show, or nothing to show. Its
 * implementor takes CheckUpdateTask's results (UpdateCallback) and hands them on to these.
 */
public interface CheckUpdateCallback extends UpdateCallback {

    void showUpdate(VersionInfo versionInfo);

    void onFailure();
}
