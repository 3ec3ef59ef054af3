// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes. init stores the config,
// start reports success once init has run; ads then load from the mediation config's slots.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import com.galdador.threebody.stubads.AdPlaceholder;

public final class TTAdSdk {
    private static TTAdConfig config;
    private static boolean started;
    private static final TTAdManager AD_MANAGER = new TTAdManager();

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        config = adConfig;
    }

    public static void start(Callback callback) {
        if (config == null) {
            AdPlaceholder.post(() -> callback.fail(4000, "TTAdSdk.init must be called before start"));
            return;
        }
        started = true;
        AdPlaceholder.post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    static boolean isStarted() {
        return started;
    }

    static TTAdConfig getConfig() {
        return config;
    }
}
