/*
 * Stores the ad configuration as JSON under a single key in the share_data preferences and parses
 * it back on every read. getInstance returns null until init has run.
 */
package me.jessyan.armscomponent.commonsdk.utils;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;

import me.jessyan.armscomponent.commonsdk.entity.AdConfig;

/**
 * The ad configuration the server sends at login, kept across starts.
 */
public class AppUserHelper {
    /**
     * Set only by init; the context passed to init is not kept.
     */
    private static AppUserHelper instance;
    private final Gson gson = new Gson();

    public static void init(Context context) {
        instance = new AppUserHelper();
    }

    public static AppUserHelper getInstance() {
        return instance;
    }

    public AdConfig getAdConfig() {
        String json = SPUtils.getInstance("share_data").getString("ad_config");
        // A missing or empty stored value gives null rather than an object with empty fields.
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, AdConfig.class);
    }

    /**
     * Passing null stores the JSON text null, which getAdConfig parses back to null.
     */
    public void setAdConfig(AdConfig adConfig) {
        SPUtils.getInstance("share_data").put("ad_config", gson.toJson(adConfig));
    }
}
