// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes. The video shows as a placeholder over the
// activity; it plays through at once and grants the slot's reward; a tap closes it. As the ad
// network's server does, the reward is first reported to the app's server (the app's base-URL
// setting) with the slot's user id and a fresh trans id.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.galdador.threebody.network.RetrofitHttpManager;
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
            new Thread(() -> {
                reportReward();
                AdPlaceholder.post(() -> {
                    Bundle extra = new Bundle();
                    extra.putString(REWARD_EXTRA_KEY_REWARD_NAME, slot.getRewardName());
                    extra.putInt(REWARD_EXTRA_KEY_REWARD_AMOUNT, slot.getRewardAmount());
                    listener.onRewardArrived(true, REWARD_TYPE_DEFAULT, extra);
                });
            }).start();
        });
    }

    /** The server-side reward callback; a server that can't be reached does not hear of it. */
    private void reportReward() {
        try {
            String url = RetrofitHttpManager.Companion.baseUrl()
                + "/api/ads/csjverify?user_id=" + URLEncoder.encode(String.valueOf(slot.getUserID()), "UTF-8")
                + "&trans_id=" + UUID.randomUUID() + "&reward_amount=" + slot.getRewardAmount()
                + "&reward_name=" + URLEncoder.encode(String.valueOf(slot.getRewardName()), "UTF-8");
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try {
                connection.getInputStream().close();
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            System.err.println("reward callback not delivered: " + e);
        }
    }
}
