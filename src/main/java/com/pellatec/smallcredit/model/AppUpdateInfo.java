/*
 * Carries an app update check result that Gson fills from JSON: the newest version string, an
 * offline flag, a forced-update flag, an update log and a title. Each field is mapped from a
 * snake_case key through @SerializedName, except title, which Gson matches by its own field name
 * under default naming. Absent boolean keys leave onlineStatus and forceUpdate false.
 */
package com.pellatec.smallcredit.model;

import com.google.gson.annotations.SerializedName;

/**
 * APP更新信息
 */
public class AppUpdateInfo {

    /**
     * 最新版本号
     */
    @SerializedName("latest_version")
    private String latestVersion;

    /**
     * 是否需要下线 False：没下线；True：下线
     */
    @SerializedName("online_status")
    private boolean onlineStatus;

    /**
     * 是否需要强制更新 False：不强制；True：强制更新
     */
    @SerializedName("force_update")
    private boolean forceUpdate;

    /**
     * 更新日志
     */
    @SerializedName("update_log")
    private String updateLog;

    /**
     * 标题
     */
    private String title;

    public String getLatestVersion() {
        return latestVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public boolean isOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(boolean onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    /**
     * forceUpdate has a primitive type, so callers cannot tell an absent force_update key from an
     * explicit false.
     */
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public void setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        // Strings are printed inside quotes, booleans are printed bare, and null fields print as
        // null.
        return "AppUpdateInfo{" +
                "latestVersion='" + latestVersion + '\'' +
                ", onlineStatus=" + onlineStatus +
                ", forceUpdate=" + forceUpdate +
                ", updateLog='" + updateLog + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
