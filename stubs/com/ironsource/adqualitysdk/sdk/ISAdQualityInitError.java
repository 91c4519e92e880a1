// Stand-in for the AdQuality SDK's init errors (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityInitError {
    EMPTY_KEY(1);

    private final int value;

    ISAdQualityInitError(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
