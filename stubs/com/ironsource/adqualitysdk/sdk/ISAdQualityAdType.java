// Stand-in for the AdQuality SDK's ad types (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityAdType {
    UNKNOWN, BANNER, INTERSTITIAL, REWARDED_VIDEO;

    /** The int code is the constant's position; any other code is UNKNOWN. */
    public static ISAdQualityAdType fromInt(int code) {
        return code >= 0 && code < values().length ? values()[code] : UNKNOWN;
    }
}
