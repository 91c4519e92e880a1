/*
 * Drives the IronSourceAdQualityInternal bridge against an IronSourceAdQuality that only logs each
 * call under its TAG, and compares those log lines as exact strings. The builders behind that log
 * keep values in call order, so the strings fix the order too. Init results are posted to the main
 * Looper, so tests idle it before they check the callbacks.
 */
package com.ironsource.adqualitysdk.sdk.unity.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityInitError;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class IronSourceAdQualityInternalTest {

    /**
     * Listener calls in arrival order, as "success" or "failed <code> <message>".
     */
    private final List<String> callbacks = new ArrayList<>();

    private final UnityISAdQualityInitListener listener = new UnityISAdQualityInitListener() {
        @Override
        public void adQualitySdkInitSuccess() {
            callbacks.add("success");
        }

        @Override
        public void adQualitySdkInitFailed(int error, String message) {
            callbacks.add("failed " + error + " " + message);
        }
    };

    private Activity activity;

    @Before
    public void startUnityActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The bridge passes this activity to initialize, as the logged activity shows.
        UnityPlayer.currentActivity = activity;
        // The listener is static on the bridge, so each test starts without one.
        IronSourceAdQualityInternal.setUnityISAdQualityInitListener(null);
    }

    /** What the SDK stand-in received, one log line a call. */
    private static List<String> sdkLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(IronSourceAdQuality.TAG))
            lines.add(item.msg);
        return lines;
    }

    private static void initialize(String appKey, String userId, boolean useUserID, String source, boolean useInitListener) {
        // Fixes testMode and coppa to true, INFO and GAID, so the tests vary only the key, user
        // id, source and listener flag.
        IronSourceAdQualityInternal.initialize(appKey, userId, useUserID, true, ISAdQualityLogLevel.INFO, source, true, ISAdQualityDeviceIdType.GAID, useInitListener);
    }

    @Test
    public void initializeConfiguresTheSdkOnTheUnityActivity() {
        initialize("key", "user", true, "unity", false);
        // The second line must lack userId and initializationSource entirely, so the bridge skips
        // those setters rather than passing null, which the builder would log as "=null".
        initialize("key", "user", false, null, false);

        assertEquals("initialize appKey=key activity=" + activity + " config={testMode=true, logLevel=INFO,"
                + " initializationSource=unity, coppa=true, deviceIdType=GAID, userId=user}", sdkLog().get(0));
        assertTrue(sdkLog().get(1).endsWith(" config={testMode=true, logLevel=INFO, coppa=true, deviceIdType=GAID}"));
    }

    @Test
    public void initListenerGetsTheResultOnlyWhenWanted() {
        // No listener is set yet, but the result is only posted. At idle it reaches the listener
        // set on the next line, which is why the expected list starts with "success". The empty
        // key then fails with EMPTY_KEY's code, and the call with the flag off sends nothing.
        initialize("key", null, false, null, true);
        IronSourceAdQualityInternal.setUnityISAdQualityInitListener(listener);
        initialize("", null, false, null, true);
        initialize("key", null, false, null, false);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("success", "failed " + ISAdQualityInitError.EMPTY_KEY.getValue() + " appKey is empty"), callbacks);
    }

    @Test
    public void initializeWithGameIdTakesTheSameSteps() {
        IronSourceAdQualityInternal.setUnityISAdQualityInitListener(listener);
        // The null source drops initializationSource from the log, and userId stays because
        // useUserID is true.
        IronSourceAdQualityInternal.initializeWithGameId("game", "user", true, false, ISAdQualityLogLevel.VERBOSE, null, false, ISAdQualityDeviceIdType.NONE, true);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("initialize gameId=game activity=" + activity + " config={testMode=false, logLevel=VERBOSE,"
                + " coppa=false, deviceIdType=NONE, userId=user}"), sdkLog());
        assertEquals(List.of("success"), callbacks);
    }

    @Test
    public void userIdAndConsentAreForwarded() {
        IronSourceAdQualityInternal.changeUserId("user2");
        IronSourceAdQualityInternal.setUserConsent(true);

        assertEquals(List.of("changeUserId user2", "setUserConsent true"), sdkLog());
    }

    @Test
    public void mediationRevenueCodesAreMapped() {
        // The expected names follow fromInt by position: network 1 is SELF_MEDIATED and ad type 2
        // is INTERSTITIAL.
        IronSourceAdQualityInternal.sendCustomMediationRevenue(1, 2, "home", 0.5);

        assertEquals(List.of("sendCustomMediationRevenue {mediationNetwork=SELF_MEDIATED, adType=INTERSTITIAL,"
                + " placement=home, revenue=0.5}"), sdkLog());
    }

    @Test
    public void segmentKeysGoToTheirSetters() {
        // Traced against the expected log: age "abc" becomes 0, iapt "x" becomes -1.0, isPaying 1
        // becomes true, and the unknown key lives goes to customData as the string 3. Fields
        // appear in the JSON's key order.
        IronSourceAdQualityInternal.setSegment("{\"name\":\"vip\",\"age\":\"abc\",\"gender\":\"f\",\"level\":7,"
                + "\"iapt\":\"x\",\"isPaying\":1,\"userCreationDate\":1700000000000,\"lives\":3}");
        // Only the keys present are set, isPaying 0 gives false, and customData still appears as
        // an empty map.
        IronSourceAdQualityInternal.setSegment("{\"isPaying\":0,\"iapt\":2.5}");

        assertEquals(List.of("setSegment {name=vip, age=0, gender=f, level=7, iapt=-1.0, isPaying=true,"
                + " userCreationDate=1700000000000, customData={lives=3}}",
                "setSegment {isPaying=false, iapt=2.5, customData={}}"), sdkLog());
    }

    @Test
    public void malformedSegmentSendsNothing() {
        // Unparseable JSON must neither throw to the caller nor reach the SDK.
        IronSourceAdQualityInternal.setSegment("{name:");

        assertTrue(sdkLog().isEmpty());
    }
}
