/*
 * Stand-in for the voice red-packet ad SDK's entry (com.xlx.speech.voicereadsdk, an ad service:
 * not rebuilt, no network). showVoiceAd plays an ad for a non-empty code id once the SDK is
 * initialised and refuses otherwise; an ad pays a fixed reward of 10 and allows 3 reads.
 */
package com.xlx.speech.voicereadsdk.entrance;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

public final class SpeechVoiceSdk {
    private static final int MAX_READS = 3;
    private static VoiceConfig config;
    private static int reads;

    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
    }

    public static boolean isInit() {
        return config != null && config.getAppId() != null && !config.getAppId().isEmpty();
    }

    public static void showVoiceAd(Activity activity, String codeId, VoiceAdListener listener) {
        if (!isInit()) {
            listener.onAdError(1001, "SDK未初始化");
        } else if (codeId == null || codeId.isEmpty()) {
            listener.onAdError(1002, "广告位ID不能为空");
        } else {
            listener.onAdShow();
            new Handler(Looper.getMainLooper()).post(() -> {
                reads = Math.min(reads + 1, MAX_READS);
                listener.onRewardVerify(10f, MAX_READS, MAX_READS - reads);
                listener.onAdClose();
            });
        }
    }

    public interface VoiceAdListener {
        void onAdShow();

        void onAdError(int code, String message);

        void onRewardVerify(float reward, int maxReadNum, int surplusReadNum);

        void onAdClose();
    }
}
