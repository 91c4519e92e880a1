// Stand-in for the ironSource AdQuality SDK, an ad service that no registry reached here serves:
// it logs under TAG what each call received and answers init on the main Looper. No network.
package com.ironsource.adqualitysdk.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class IronSourceAdQuality {
    public static final String TAG = "IronSourceAdQuality";

    private static final IronSourceAdQuality INSTANCE = new IronSourceAdQuality();

    public static IronSourceAdQuality getInstance() {
        return INSTANCE;
    }

    public void initialize(Activity activity, String appKey, ISAdQualityConfig config) {
        start(activity, "appKey", appKey, config);
    }

    public void initializeWithGameId(Activity activity, String gameId, ISAdQualityConfig config) {
        start(activity, "gameId", gameId, config);
    }

    /**
     * Like an SDK that starts in the background, the result reaches the config's listener on a
     * later pass of the main Looper: success for a non-empty key, else a failure.
     */
    private void start(Activity activity, final String keyName, final String key, ISAdQualityConfig config) {
        Log.i(TAG, "initialize " + keyName + "=" + key + " activity=" + activity + " config=" + config);
        final ISAdQualityInitListener listener = config.listener;
        if (listener == null)
            return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (key != null && !key.isEmpty()) {
                    listener.adQualitySdkInitSuccess();
                } else {
                    listener.adQualitySdkInitFailed(ISAdQualityInitError.EMPTY_KEY, keyName + " is empty");
                }
            }
        });
    }

    public void changeUserId(String userId) {
        Log.i(TAG, "changeUserId " + userId);
    }

    public void setUserConsent(boolean consent) {
        Log.i(TAG, "setUserConsent " + consent);
    }

    public void sendCustomMediationRevenue(ISAdQualityCustomMediationRevenue revenue) {
        Log.i(TAG, "sendCustomMediationRevenue " + revenue);
    }

    public void setSegment(ISAdQualitySegment segment) {
        Log.i(TAG, "setSegment " + segment);
    }
}
