/*
 * Immutable record of one offered version; the constructor fills version from name and description
 * from feature, so each pair always holds the same value and either may be read.
 */
package cn.velmeno.partner.module.common;

/**
 * A version the server offers. version and description are the download's names for name and
 * feature.
 */
public class VersionInfo {
    public final int versionCode;
    public final String name;
    public final String feature;
    public final String url;
    /**
     * forceUpdate is stored as given; nothing in this class acts on it.
     */
    public final boolean forceUpdate;
    public final String version;
    public final String description;

    public VersionInfo(int versionCode, String name, String feature, String url, boolean forceUpdate) {
        this.versionCode = versionCode;
        this.name = name;
        this.feature = feature;
        this.url = url;
        this.forceUpdate = forceUpdate;
        this.version = name;
        this.description = feature;
    }
}
