/*
 * A serializable, read-only description of an app version: its code, its name, the text to show
 * and a download url. Nothing here sets the fields, so they stay 0 or null unless filled from
 * outside.
 */
package me.jessyan.armscomponent.commonsdk.entity;

import java.io.Serializable;

public class VersionUpdateInfo implements Serializable {
    private int versionCode;
    private String versionName;
    private String content;
    private String downloadUrl;

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getContent() {
        return content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
