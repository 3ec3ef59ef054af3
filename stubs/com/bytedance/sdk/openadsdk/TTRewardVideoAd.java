// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes. The video shows as a placeholder over the
// activity; it plays through at once and grants the slot's reward; a tap closes it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.galdador.threebody.stubads.AdPlaceholder;

public final class TTRewardVideoAd {
    public static final int REWARD_TYPE_DEFAULT = 0;
    public static final String REWARD_EXTRA_KEY_REWARD_NAME = "reward_extra_key_reward_name";
    public static final String REWARD_EXTRA_KEY_REWARD_AMOUNT = "reward_extra_key_reward_amount";

    private final AdSlot slot;
    private final MediationBaseManager mediationManager;
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean isValid, int rewardType, String rewardName, int rewardAmount, String tradeId);

        void onRewardArrived(boolean isValid, int rewardType, Bundle extra);

        void onSkippedVideo();
    }

    TTRewardVideoAd(AdSlot slot, MediationAdEcpmInfo source) {
        this.slot = slot;
        this.mediationManager = new MediationBaseManager(source);
    }

    /** 0: a plain video ad. */
    public int getRewardVideoAdType() {
        return 0;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        AdPlaceholder.showFullScreen(activity, "激励视频（广告占位）· 点击关闭", () -> {
            if (listener != null) listener.onAdClose();
        });
        mediationManager.markShown();
        AdPlaceholder.post(() -> {
            if (listener == null) return;
            listener.onAdShow();
            listener.onVideoComplete();
            Bundle extra = new Bundle();
            extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, slot.getRewardName());
            extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, slot.getRewardAmount());
            listener.onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
        });
    }
}
