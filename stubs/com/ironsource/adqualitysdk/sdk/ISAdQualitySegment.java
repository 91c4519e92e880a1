// Stand-in for the AdQuality SDK's user segment (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK class, whose fields the SDK goes on to use, this stub keeps only the values'
 * logged text, with custom data nested under one key.
 */
public class ISAdQualitySegment extends SdkValues {
    private ISAdQualitySegment(Map<String, Object> values) {
        super(values);
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final Map<String, String> customData = new LinkedHashMap<>();

        public Builder setSegmentName(String name) {
            values.put("name", name);
            return this;
        }

        public Builder setAge(int age) {
            values.put("age", age);
            return this;
        }

        public Builder setGender(String gender) {
            values.put("gender", gender);
            return this;
        }

        public Builder setLevel(int level) {
            values.put("level", level);
            return this;
        }

        public Builder setInAppPurchasesTotal(double inAppPurchasesTotal) {
            values.put("iapt", inAppPurchasesTotal);
            return this;
        }

        public Builder setIsPaying(boolean isPaying) {
            values.put("isPaying", isPaying);
            return this;
        }

        public Builder setUserCreationDate(long userCreationDate) {
            values.put("userCreationDate", userCreationDate);
            return this;
        }

        public Builder setCustomData(String key, String value) {
            customData.put(key, value);
            return this;
        }

        public ISAdQualitySegment build() {
            values.put("customData", customData);
            return new ISAdQualitySegment(values);
        }
    }
}
