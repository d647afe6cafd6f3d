/*
 * Turns a data string into a VersionInfo. checkUpdate passes the caller's implementation on to
 * CheckUpdateTask.
 */
package cn.velmeno.partner.module.common;

/**
 * 版本解析器
 */
public interface VersionParser {

    VersionInfo parseVersion(String data);
}
