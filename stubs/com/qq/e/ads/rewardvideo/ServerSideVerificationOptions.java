// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry here serves and which is not
// rebuilt: just the calls the app makes.
package com.qq.e.ads.rewardvideo;

/** The user id that the reward's server-side verification carries with the trans id (to the ad network's servers, which the stand-in has not). */
public final class ServerSideVerificationOptions {
    public static final String TRANS_ID = "transId";

    private ServerSideVerificationOptions() {
    }

    public static final class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
