/*
 * Wraps the ad SDK. init configures the SDK with an app id, and the instance methods go through
 * the SDK's global ad manager rather than any state of this class.
 */
package me.jessyan.armscomponent.commonsdk.core;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * The ad SDK's entry: initialised once the privacy agreement is accepted.
 */
public class AdManager {
    /**
     * An eager singleton with no fields: getInstance always returns this same object.
     */
    private static final AdManager INSTANCE = new AdManager();

    public static void init(Context context, String appId) {
        TTAdSdk.init(context, new TTAdConfig.Builder().appId(appId).build());
    }

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public TTAdNative createAdNative(Context context) {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    public void requestPermissionIfNecessary(Context context) {
        TTAdSdk.getAdManager().requestPermissionIfNecessary(context);
    }
}
