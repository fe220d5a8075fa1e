/* Stand-in for the voice red-packet ad SDK's entry (com.xlx.speech.voicereadsdk, not served; no network). */
package com.xlx.speech.voicereadsdk.entrance;

import android.content.Context;

import com.xlx.speech.voicereadsdk.bean.VoiceConfig;

public final class SpeechVoiceSdk {
    private static VoiceConfig config;

    public static void init(Context context, VoiceConfig voiceConfig) {
        config = voiceConfig;
    }

    public static boolean isInit() {
        return config != null && config.getAppId() != null && !config.getAppId().isEmpty();
    }
}
