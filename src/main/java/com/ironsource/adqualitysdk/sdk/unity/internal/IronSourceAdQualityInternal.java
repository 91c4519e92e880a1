/*
 * Bridges plain values from Unity into the IronSource AdQuality SDK through static methods. The
 * two initialize variants build an ISAdQualityConfig from the arguments and pass it, with
 * UnityPlayer.currentActivity, to the SDK. The Unity init listener is kept on a singleton and read
 * only when an SDK callback fires, so it may be set before or after initialization. The other
 * methods forward user id, consent, custom revenue and a segment parsed from a JSON string.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import android.app.Activity;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityConfig;
import com.ironsource.adqualitysdk.sdk.ISAdQualityCustomMediationRevenue;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.ISAdQualityMediationNetwork;
import com.ironsource.adqualitysdk.sdk.ISAdQualitySegment;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

import java.util.Iterator;

import org.json.JSONObject;

public class IronSourceAdQualityInternal {

    /**
     * Created eagerly at class load. Its single instance field is the listener, since every public
     * method is static.
     */
    private static final IronSourceAdQualityInternal mInstance = new IronSourceAdQualityInternal();

    private static final String TAG = "IronSource AdQuality";
    private static final String SEGMENT_NAME = "name";
    private static final String SEGMENT_AGE = "age";
    private static final String SEGMENT_GENDER = "gender";
    private static final String SEGMENT_LEVEL = "level";
    private static final String SEGMENT_IN_APP_PURCHASES_TOTAL = "iapt";
    private static final String SEGMENT_PAYING = "isPaying";
    private static final String SEGMENT_CREATION_DATE = "userCreationDate";

    /**
     * While this is null, the SDK's init success and failure callbacks are dropped.
     */
    private UnityISAdQualityInitListener mISAdQualityInitListener = null;

    private static synchronized IronSourceAdQualityInternal getInstance() {
        return mInstance;
    }



    /**
     * The builder chain fixes test mode and log level first. The remaining settings are applied
     * only as the flags below allow.
     */
    public static void initialize(String appKey, String userId, boolean useUserID, boolean isTestEnabled, ISAdQualityLogLevel logLevel, String initializationSource, boolean isCoppaApplied, ISAdQualityDeviceIdType deviceIdType, boolean useInitListener) {
        final Activity unityActivity = getUnityActivity();

        ISAdQualityConfig.Builder configBuilder = new ISAdQualityConfig.Builder().setTestMode(isTestEnabled).setLogLevel(logLevel);
        // A null source leaves the builder's default in place rather than setting null.
        if (initializationSource != null)
            configBuilder.setInitializationSource(initializationSource);
        configBuilder.setCoppa(isCoppaApplied);
        configBuilder.setDeviceIdType(deviceIdType);

        // If false, no SDK listener is attached. A Unity listener set later then hears nothing
        // about this initialization.
        if (useInitListener) {
            configBuilder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String message) {
                    UnityISAdQualityInitListener initListener = getUnityISAdQualityInitListener();
                    if (initListener != null) {
                        // The SDK error enum is reduced to its int value so Unity receives a
                        // primitive.
                        initListener.adQualitySdkInitFailed(isAdQualityInitError.getValue(), message);
                    }
                }

                @Override
                public void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener initListener = getUnityISAdQualityInitListener();
                    if (initListener != null) {
                        initListener.adQualitySdkInitSuccess();
                    }
                }
            });
        }

        // The id is ignored unless useUserID is true, so any value, even null, may be passed when
        // the flag is false.
        if (useUserID) {
            configBuilder.setUserId(userId);
        }

        ISAdQualityConfig config = configBuilder.build();

        IronSourceAdQuality.getInstance().initialize(unityActivity, appKey, config);

    }

    /**
     * Runs the same build steps as initialize, and only the final SDK call differs, taking a game
     * id instead of an app key. Config changes must be made in both methods.
     */
    public static void initializeWithGameId(String gameId, String userId, boolean useUserID, boolean isTestEnabled, ISAdQualityLogLevel logLevel, String initializationSource, boolean isCoppaApplied, ISAdQualityDeviceIdType deviceIdType, boolean useInitListener) {
        final Activity unityActivity = getUnityActivity();

        ISAdQualityConfig.Builder configBuilder = new ISAdQualityConfig.Builder().setTestMode(isTestEnabled).setLogLevel(logLevel);
        if (initializationSource != null)
            configBuilder.setInitializationSource(initializationSource);
        configBuilder.setCoppa(isCoppaApplied);
        configBuilder.setDeviceIdType(deviceIdType);

        if (useInitListener) {
            configBuilder.setAdQualityInitListener(new ISAdQualityInitListener() {
                @Override
                public void adQualitySdkInitFailed(ISAdQualityInitError isAdQualityInitError, String message) {
                    UnityISAdQualityInitListener initListener = getUnityISAdQualityInitListener();
                    if (initListener != null) {
                        initListener.adQualitySdkInitFailed(isAdQualityInitError.getValue(), message);
                    }
                }

                @Override
                public void adQualitySdkInitSuccess() {
                    UnityISAdQualityInitListener initListener = getUnityISAdQualityInitListener();
                    if (initListener != null) {
                        initListener.adQualitySdkInitSuccess();
                    }
                }
            });
        }

        if (useUserID) {
            configBuilder.setUserId(userId);
        }

        ISAdQualityConfig config = configBuilder.build();

        IronSourceAdQuality.getInstance().initializeWithGameId(unityActivity, gameId, config);

    }

    public static void changeUserId(String userId) {
        IronSourceAdQuality.getInstance().changeUserId(userId);
    }

    public static void setUserConsent(boolean consent) {
        IronSourceAdQuality.getInstance().setUserConsent(consent);
    }

    /**
     * Both ints go through fromInt to become SDK enums. The revenue is forwarded unchanged.
     */
    public static void sendCustomMediationRevenue(int mediationNetwork, int adType, String placement, double revenue){
        ISAdQualityCustomMediationRevenue.Builder customMediationRevenueBuilder = new ISAdQualityCustomMediationRevenue.Builder()
                .setMediationNetwork(ISAdQualityMediationNetwork.fromInt(mediationNetwork))
                .setAdType(ISAdQualityAdType.fromInt(adType))
                .setPlacement(placement)
                .setRevenue(revenue);

        ISAdQualityCustomMediationRevenue customMediationRevenueData = customMediationRevenueBuilder.build();

        IronSourceAdQuality.getInstance().sendCustomMediationRevenue(customMediationRevenueData);
    }

    /**
     * Expects a flat JSON object. For example, {"age":30,"isPaying":1,"club":"red"} sets age 30,
     * paying true and custom data club=red. Invalid JSON throws inside the try and is printed, and
     * no segment reaches the SDK.
     */
    public static void setSegment(final String segmentJsonString){
        try {

            ISAdQualitySegment.Builder segmentBuilder = new ISAdQualitySegment.Builder();
            JSONObject segmentJson = new JSONObject(segmentJsonString);
            Iterator<String> keys = segmentJson.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                if (key.equals(SEGMENT_NAME)) {
                    segmentBuilder.setSegmentName(segmentJson.optString(key));
                } else if (key.equals(SEGMENT_AGE)){
                    // optInt yields 0 for a missing or non-numeric value, so an age of "x" becomes
                    // 0 instead of failing. A numeric string such as "30" is coerced to 30.
                    segmentBuilder.setAge(segmentJson.optInt(key));
                } else if (key.equals(SEGMENT_GENDER)){
                    segmentBuilder.setGender(segmentJson.optString(key));
                } else if (key.equals(SEGMENT_LEVEL)){
                    segmentBuilder.setLevel(segmentJson.optInt(key));
                } else if (key.equals(SEGMENT_IN_APP_PURCHASES_TOTAL)){
                    // The fallback here is -1, so a non-numeric total is sent as -1 rather than 0.
                    segmentBuilder.setInAppPurchasesTotal(segmentJson.optDouble(key,-1));
                } else if (key.equals(SEGMENT_PAYING)){
                    // The flag is read as a number: any nonzero value means paying, while 0 or a
                    // non-numeric value means not paying.
                    segmentBuilder.setIsPaying(segmentJson.optInt(key) != 0);
                } else if (key.equals(SEGMENT_CREATION_DATE)){
                    segmentBuilder.setUserCreationDate(segmentJson.optLong(key));
                } else {
                    // Every unrecognised key becomes custom data, with its value converted to a
                    // string. A nested object is sent as its JSON text.
                    segmentBuilder.setCustomData(key, segmentJson.optString(key));
                }
            }

            ISAdQualitySegment segment = segmentBuilder.build();

            IronSourceAdQuality.getInstance().setSegment(segment);

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Both initialize variants read this field through their callbacks, so setting null here
     * silences later results.
     */
    public static void setUnityISAdQualityInitListener(UnityISAdQualityInitListener listener) {
        getInstance().mISAdQualityInitListener = listener;
    }

    private static UnityISAdQualityInitListener getUnityISAdQualityInitListener() {
        return getInstance().mISAdQualityInitListener;
    }

    /**
     * Read fresh on each initialize call, so whichever Activity Unity holds at that moment is the
     * one passed to the SDK.
     */
    private static Activity getUnityActivity() {
        return UnityPlayer.currentActivity;
    }
}
