/* Stand-in for the bytedance ad SDK (com.bytedance.sdk.openadsdk, an ad service: not rebuilt, no network). */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static TTAdConfig config;

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static boolean isInitSuccess() {
        return config != null && config.appId != null && !config.appId.isEmpty();
    }

    /** The app id the SDK was initialised with (the stand-in's own, for tests). */
    public static String appId() {
        return config == null ? null : config.appId;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
