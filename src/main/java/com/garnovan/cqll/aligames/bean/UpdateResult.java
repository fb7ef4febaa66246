/*
 * Shape of the version check reply: the offered version string and the APK download url.
 */
package com.garnovan.cqll.aligames.bean;

/**
 * 版本检查接口返回的结果：{"version", "url"}
 */
public class UpdateResult {

    private String version;
    private String url;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }
}
