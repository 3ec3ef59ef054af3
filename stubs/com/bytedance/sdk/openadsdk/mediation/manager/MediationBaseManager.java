// Stand-in for the Pangle/CSJ ad SDK (com.bytedance.sdk.openadsdk, with mediation), which no
// registry here serves and which is not rebuilt: just the calls the app makes.
package com.bytedance.sdk.openadsdk.mediation.manager;

public final class MediationBaseManager {
    private final MediationAdEcpmInfo source;
    private boolean shown;

    public MediationBaseManager(MediationAdEcpmInfo source) {
        this.source = source;
    }

    public void markShown() {
        shown = true;
    }

    /** The shown ad's source; null until the ad is shown. */
    public MediationAdEcpmInfo getShowEcpm() {
        return shown ? source : null;
    }
}
