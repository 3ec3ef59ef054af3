// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

public final class AdSlot {
    private final String codeId;
    private final String rewardName;
    private final int rewardAmount;
    private final String userId;

    private AdSlot(Builder builder) {
        codeId = builder.codeId;
        rewardName = builder.rewardName;
        rewardAmount = builder.rewardAmount;
        userId = builder.userId;
    }

    public String getCodeId() {
        return codeId;
    }

    /** Only server-bidding slots carry an ad id; the app's slots are not such. */
    public String getAdId() {
        return null;
    }

    String getRewardName() {
        return rewardName;
    }

    int getRewardAmount() {
        return rewardAmount;
    }

    String getUserID() {
        return userId;
    }

    public static final class Builder {
        private String codeId;
        private String rewardName;
        private int rewardAmount;
        private String userId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        /**
         * This stub drops the orientation, and the accepted sizes and mediation slot below
         * likewise, whereas the SDK's builder keeps them on the AdSlot it builds.
         */
        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            this.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            this.rewardName = rewardName;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setMediationAdSlot(MediationAdSlot mediationAdSlot) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
