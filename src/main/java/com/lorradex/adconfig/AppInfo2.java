/*
 * Mutable app description (name, version, package, download URL, score, comment count, size) that
 * toJson turns into a flat JSONObject for serialization.
 */
package com.lorradex.adconfig;

import com.lorradex.annotation.ClassMetadata;
import com.lorradex.log.Logger;

import org.json.JSONObject;

@ClassMetadata(value = {0, 1, 376, 32})
public class AppInfo2 {
    // versionName has accessors but toJson never writes it, so it is lost when this object is
    // serialized.
    public String versionName;
    public String downloadUrl;
    public String appName;
    public int score;
    public int commentCount;
    public int appSize;
    public String packageName;

    // Writes six keys into a new object: app_name, app_size, comment_num, download_url,
    // package_name and score. The integer keys are always present. With the org.json put(String,
    // Object) method, a null string removes its key, so a null appName leaves app_name absent
    // rather than null.
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("app_name", getAppName());
            obj.put("app_size", getAppSize());
            obj.put("comment_num", getCommentCount());
            obj.put("download_url", getDownloadUrl());
            obj.put("package_name", getPackageName());
            obj.put("score", getScore());
        } catch (Exception e) {
            Logger.error(e.toString());
        }
        return obj;
    }

    public String getVersionName() {
        return this.versionName;
    }

    public String getDownloadUrl() {
        return this.downloadUrl;
    }

    public String getAppName() {
        return this.appName;
    }

    public int getScore() {
        return this.score;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public int getCommentCount() {
        return this.commentCount;
    }

    public int getAppSize() {
        return this.appSize;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setAppSize(int appSize) {
        this.appSize = appSize;
    }
}
