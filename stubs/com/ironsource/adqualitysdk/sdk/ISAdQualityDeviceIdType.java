// Stand-in for the AdQuality SDK's device id types (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityDeviceIdType {
    NONE, GAID
}
