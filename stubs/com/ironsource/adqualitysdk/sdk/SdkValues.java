// Part of the AdQuality SDK stand-in (see IronSourceAdQuality): what a builder was given, as logged.
package com.ironsource.adqualitysdk.sdk;

import java.util.Map;

abstract class SdkValues {
    private final String values;

    SdkValues(Map<String, ?> values) {
        this.values = values.toString();
    }

    @Override
    public String toString() {
        return values;
    }
}
