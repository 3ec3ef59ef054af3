// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes. Each load looks the slot's code id up in the
// mediation config ("slots" by code id: adn, adn_slot_id, ecpm) and reports through the listener.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.galdador.threebody.stubads.AdPlaceholder;

import org.json.JSONObject;

public final class TTAdNative {
    TTAdNative() {
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }

    public interface CSJSplashAdListener {
        void onSplashLoadSuccess(CSJSplashAd ad);

        void onSplashLoadFail(CSJAdError error);

        void onSplashRenderSuccess(CSJSplashAd ad);

        void onSplashRenderFail(CSJSplashAd ad, CSJAdError error);
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        CSJAdError error = checkServed(slot);
        if (error != null) {
            AdPlaceholder.post(() -> listener.onError(error.getCode(), error.getMsg()));
            return;
        }
        TTRewardVideoAd ad = new TTRewardVideoAd(slot, source(slot));
        AdPlaceholder.post(() -> {
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    /** Loads at once, so the timeout (ms) never runs out. */
    public void loadSplashAd(AdSlot slot, CSJSplashAdListener listener, int timeout) {
        CSJAdError error = checkServed(slot);
        if (error != null) {
            AdPlaceholder.post(() -> listener.onSplashLoadFail(error));
            return;
        }
        CSJSplashAd ad = new CSJSplashAd(source(slot));
        AdPlaceholder.post(() -> {
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    private static CSJAdError checkServed(AdSlot slot) {
        if (!TTAdSdk.isStarted()) {
            return new CSJAdError(4000, "TTAdSdk is not started");
        }
        if (slotConfig(slot) == null) {
            return new CSJAdError(40006, "code id not configured: " + slot.getCodeId());
        }
        return null;
    }

    private static JSONObject slotConfig(AdSlot slot) {
        if (TTAdSdk.getConfig().getMediationConfig() == null) {
            return null;
        }
        JSONObject local = TTAdSdk.getConfig().getMediationConfig().getCustomLocalConfig();
        JSONObject slots = local == null ? null : local.optJSONObject("slots");
        return slots == null ? null : slots.optJSONObject(slot.getCodeId());
    }

    private static MediationAdEcpmInfo source(AdSlot slot) {
        JSONObject config = slotConfig(slot);
        return new MediationAdEcpmInfo(config.optString("adn"), config.optString("adn_slot_id"),
            config.optString("ecpm"));
    }
}
