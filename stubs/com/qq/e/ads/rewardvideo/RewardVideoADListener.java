// Stand-in for the Tencent GDT ad SDK (com.qq.e), which no registry here serves and which is not
// rebuilt: just the calls the app makes.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    /** data holds the reward's trans id under ServerSideVerificationOptions.TRANS_ID. */
    void onReward(Map<String, Object> data);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
