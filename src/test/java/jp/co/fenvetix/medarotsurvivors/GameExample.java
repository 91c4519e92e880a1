/*
 * Nothing is asserted; the output is only printed. The listener and UnityPlayer.currentActivity
 * must be in place before the init calls. The listener lines print only when the Looper is idled,
 * and they follow the order of posting: success for the app key, then failure for the empty game
 * id.
 */
package jp.co.fenvetix.medarotsurvivors;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.cysanex.ToastMessenger;
import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;
import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;
import com.ironsource.adqualitysdk.sdk.IronSourceAdQuality;
import com.ironsource.adqualitysdk.sdk.unity.UnityISAdQualityInitListener;
import com.ironsource.adqualitysdk.sdk.unity.internal.IronSourceAdQualityInternal;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * Plays the part of Unity and the game's activity, with Robolectric as the Android host: starts
 * the activity, calls each static that the game calls, runs the main Looper and prints what came back.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        IronSourceAdQualityInternal.setUnityISAdQualityInitListener(new UnityISAdQualityInitListener() {
            @Override
            public void adQualitySdkInitSuccess() {
                System.out.println("listener: adQualitySdkInitSuccess");
            }

            @Override
            public void adQualitySdkInitFailed(int error, String message) {
                System.out.println("listener: adQualitySdkInitFailed " + error + " " + message);
            }
        });

        IronSourceAdQualityInternal.initialize("example-app-key", "player-1", true, true, ISAdQualityLogLevel.INFO, "unity", false, ISAdQualityDeviceIdType.GAID, true);
        // The empty game id is reported as EMPTY_KEY, so the listener prints code 1 with "gameId
        // is empty". Because useUserID is false, userId is left out of this config.
        IronSourceAdQualityInternal.initializeWithGameId("", "player-1", false, false, ISAdQualityLogLevel.ERROR, null, true, ISAdQualityDeviceIdType.NONE, true);
        IronSourceAdQualityInternal.changeUserId("player-2");
        IronSourceAdQualityInternal.setUserConsent(true);
        // The codes 1 and 3 are logged as SELF_MEDIATED and REWARDED_VIDEO.
        IronSourceAdQualityInternal.sendCustomMediationRevenue(1, 3, "level_end", 0.012);
        // lives is not a segment field, so it is logged under customData.
        IronSourceAdQualityInternal.setSegment("{\"name\":\"whales\",\"age\":31,\"level\":12,\"iapt\":4.99,\"isPaying\":1,\"lives\":3}");
        ToastMessenger.DoSmth(activity);
        ToastMessenger.ll();
        // Runs the posted init results and any work ll queued, before the log is read.
        shadowOf(Looper.getMainLooper()).idle();

        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(IronSourceAdQuality.TAG))
            System.out.println("AdQuality SDK got: " + item.msg);
        System.out.println("toasts shown: " + shadowOf(activity.getApplication()).getShownToasts().size());
    }
}
