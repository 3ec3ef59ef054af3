// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

public final class TTAdConfig {
    private final boolean useMediation;
    private final MediationConfig mediationConfig;

    private TTAdConfig(Builder builder) {
        useMediation = builder.useMediation;
        mediationConfig = builder.mediationConfig;
    }

    /** The mediation config, or null when mediation is off. */
    MediationConfig getMediationConfig() {
        return useMediation ? mediationConfig : null;
    }

    public static final class Builder {
        private boolean useMediation;
        private MediationConfig mediationConfig;

        public Builder appId(String appId) {
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder allowShowNotify(boolean allow) {
            return this;
        }

        public Builder supportMultiProcess(boolean support) {
            return this;
        }

        public Builder useTextureView(boolean use) {
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder setMediationConfig(MediationConfig mediationConfig) {
            this.mediationConfig = mediationConfig;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
