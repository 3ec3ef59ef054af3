// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes. The splash shows as a placeholder in the
// container and closes on a tap (skip) or when its countdown runs out.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.galdador.threebody.stubads.AdPlaceholder;

public final class CSJSplashAd {
    /** Close types passed to onSplashAdClose. */
    public static final int CLOSE_TYPE_CLICK_SKIP = 1;
    public static final int CLOSE_TYPE_COUNT_DOWN_OVER = 2;
    private static final long COUNT_DOWN_MILLIS = 5000;

    private final MediationBaseManager mediationManager;
    private SplashAdListener listener;
    private boolean closed;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(MediationAdEcpmInfo source) {
        this.mediationManager = new MediationBaseManager(source);
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void showSplashView(ViewGroup container) {
        AdPlaceholder.show(container, "开屏广告（广告占位）· 点击跳过",
            () -> close(CLOSE_TYPE_CLICK_SKIP));
        mediationManager.markShown();
        AdPlaceholder.post(() -> {
            if (listener != null) listener.onSplashAdShow(this);
        });
        AdPlaceholder.postDelayed(() -> close(CLOSE_TYPE_COUNT_DOWN_OVER), COUNT_DOWN_MILLIS);
    }

    private void close(int closeType) {
        if (closed) return;
        closed = true;
        if (listener != null) listener.onSplashAdClose(this, closeType);
    }
}
