// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    /** The SDK asks for the permissions it uses; the stand-in uses none, so there is none to ask. */
    public void requestPermissionIfNecessary(Context context) {
    }
}
