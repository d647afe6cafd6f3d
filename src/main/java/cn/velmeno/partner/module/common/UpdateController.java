package cn.velmeno.partner.module.common;

/**
 * Update flow: receivers must be unregistered when done, or they stay bound to the context.
 */
public interface UpdateController {

    /**
     * 注册广播
     */
    void registerReceivers();

    /**
     * 检查更新
     *
     * @param url     更新地址
     * @param checker 解析工具，需自行实现
     */
    void checkUpdate(String url, VersionParser checker);

    /**
     * 注销广播
     */
    void unregisterReceivers();
}
