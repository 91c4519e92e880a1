// Stand-in for the AdQuality SDK's config (see IronSourceAdQuality): keeps what the bridge sets.
package com.ironsource.adqualitysdk.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK's config, which carries each setting for the SDK to act on, this stub keeps only
 * the init listener and the settings' logged text.
 */
public class ISAdQualityConfig extends SdkValues {
    final ISAdQualityInitListener listener;

    private ISAdQualityConfig(ISAdQualityInitListener listener, Map<String, Object> values) {
        super(values);
        this.listener = listener;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();
        private ISAdQualityInitListener listener;

        public Builder setTestMode(boolean testMode) {
            values.put("testMode", testMode);
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            values.put("logLevel", logLevel);
            return this;
        }

        public Builder setInitializationSource(String initializationSource) {
            values.put("initializationSource", initializationSource);
            return this;
        }

        public Builder setCoppa(boolean coppa) {
            values.put("coppa", coppa);
            return this;
        }

        public Builder setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
            values.put("deviceIdType", deviceIdType);
            return this;
        }

        public Builder setUserId(String userId) {
            values.put("userId", userId);
            return this;
        }

        public Builder setAdQualityInitListener(ISAdQualityInitListener listener) {
            this.listener = listener;
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig(listener, values);
        }
    }
}
