/* Stand-in for the bytedance ad SDK's TTAdLoadType (see TTAdSdk). */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    LOAD, PRELOAD
}
