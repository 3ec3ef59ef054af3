// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry here serves and which is not
// rebuilt: just the calls the app makes. The rewarded video loads once the SDK is
// initialised, shows as a placeholder over the activity, plays through at once and grants the
// reward with a fresh trans id; a tap closes it.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.galdador.threebody.stubads.AdPlaceholder;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class RewardVideoAD {
    private final Context context;
    private final RewardVideoADListener listener;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setServerSideVerificationOptions(ServerSideVerificationOptions options) {
    }

    public void loadAD() {
        if (!GDTAdSdk.isInitialized()) {
            AdPlaceholder.post(() -> listener.onError(new AdError(2003, "GDTAdSdk is not initialised")));
            return;
        }
        loaded = true;
        AdPlaceholder.post(() -> {
            listener.onADLoad();
            listener.onVideoCached();
        });
    }

    /** Loaded and not shown yet. */
    public boolean isValid() {
        return loaded && !shown;
    }

    public void showAD() {
        if (!isValid() || !(context instanceof Activity)) {
            AdPlaceholder.post(() -> listener.onError(new AdError(4014, "no valid ad to show")));
            return;
        }
        shown = true;
        AdPlaceholder.showFullScreen((Activity) context, "激励视频（广告占位）· 点击关闭", listener::onADClose);
        AdPlaceholder.post(() -> {
            listener.onADShow();
            listener.onADExpose();
            listener.onVideoComplete();
            Map<String, Object> data = new HashMap<>();
            data.put(ServerSideVerificationOptions.TRANS_ID, UUID.randomUUID().toString().replace("-", ""));
            listener.onReward(data);
        });
    }
}
