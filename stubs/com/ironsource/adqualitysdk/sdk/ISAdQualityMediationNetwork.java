// Stand-in for the AdQuality SDK's mediation networks (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityMediationNetwork {
    UNKNOWN, SELF_MEDIATED, OTHER;

    /** The int code is the constant's position; any other code is UNKNOWN. */
    public static ISAdQualityMediationNetwork fromInt(int code) {
        return code >= 0 && code < values().length ? values()[code] : UNKNOWN;
    }
}
