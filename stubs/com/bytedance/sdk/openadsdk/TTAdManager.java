/*
 * Stand-in for the bytedance ad SDK's TTAdManager (see TTAdSdk): loads a reward video for a
 * non-empty code id once the SDK is initialised, and refuses otherwise. Showing the ad plays it
 * through on the main looper: shown, complete, reward verified, closed. lastAd() and
 * StandInRewardVideoAd.clickBar() are the stand-in's own: they let a test tap the ad's bar.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    private StandInRewardVideoAd lastAd;

    public TTAdNative createAdNative(Context context) {
        // Calls back synchronously; the real SDK loads asynchronously.
        return (adSlot, listener) -> {
            if (!TTAdSdk.isInitSuccess()) {
                listener.onError(4000, "SDK未初始化");
            } else if (adSlot.codeId == null || adSlot.codeId.isEmpty()) {
                listener.onError(40006, "广告位ID不能为空");
            } else {
                lastAd = new StandInRewardVideoAd(adSlot.codeId);
                listener.onRewardVideoAdLoad(lastAd);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(lastAd);
            }
        };
    }

    /**
     * Empty here; the real SDK requests missing permissions.
     */
    public void requestPermissionIfNecessary(Context context) {
    }

    public StandInRewardVideoAd lastAd() {
        return lastAd;
    }

    public static final class StandInRewardVideoAd implements TTRewardVideoAd {
        private final String codeId;
        private RewardAdInteractionListener listener;

        StandInRewardVideoAd(String codeId) {
            this.codeId = codeId;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).post(() -> {
                listener.onVideoComplete();
                listener.onRewardVerify(true, 1, codeId, 0, null);
                listener.onAdClose();
            });
        }

        public void clickBar() {
            listener.onAdVideoBarClick();
        }
    }
}
