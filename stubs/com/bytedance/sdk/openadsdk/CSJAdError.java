// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes.
package com.bytedance.sdk.openadsdk;

public final class CSJAdError {
    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
