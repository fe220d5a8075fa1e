/* Stand-in for the voice red-packet ad SDK's VoiceConfig (com.xlx.speech.voicereadsdk, not served; no network). */
package com.xlx.speech.voicereadsdk.bean;

public final class VoiceConfig {
    final String appId;
    final String appSecret;

    private VoiceConfig(Builder builder) {
        this.appId = builder.appId;
        this.appSecret = builder.appSecret;
    }

    public String getAppId() {
        return appId;
    }

    public static final class Builder {
        private String appId;
        private String appSecret;
        private boolean debug;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appSecret(String appSecret) {
            this.appSecret = appSecret;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public VoiceConfig build() {
            return new VoiceConfig(this);
        }
    }
}
