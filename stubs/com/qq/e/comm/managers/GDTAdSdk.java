// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry here serves and which is not
// rebuilt: just the calls the app makes.
package com.qq.e.comm.managers;

import android.content.Context;

public final class GDTAdSdk {
    private static String appId;

    private GDTAdSdk() {
    }

    public static void init(Context context, String gdtAppId) {
        appId = gdtAppId;
    }

    public static boolean isInitialized() {
        return appId != null;
    }
}
