// Stand-in for the AdQuality SDK's custom mediation revenue (see IronSourceAdQuality).
package com.ironsource.adqualitysdk.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Unlike the SDK class, whose values the SDK goes on to use, this stub keeps only their logged
 * text.
 */
public class ISAdQualityCustomMediationRevenue extends SdkValues {
    private ISAdQualityCustomMediationRevenue(Map<String, Object> values) {
        super(values);
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setMediationNetwork(ISAdQualityMediationNetwork mediationNetwork) {
            values.put("mediationNetwork", mediationNetwork);
            return this;
        }

        public Builder setAdType(ISAdQualityAdType adType) {
            values.put("adType", adType);
            return this;
        }

        public Builder setPlacement(String placement) {
            values.put("placement", placement);
            return this;
        }

        public Builder setRevenue(double revenue) {
            values.put("revenue", revenue);
            return this;
        }

        public ISAdQualityCustomMediationRevenue build() {
            return new ISAdQualityCustomMediationRevenue(values);
        }
    }
}
