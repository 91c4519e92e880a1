/*
 * Unity-side init callback: failure comes as the SDK error's int value, such as
 * EMPTY_KEY.getValue(), plus its message.
 */
package com.ironsource.adqualitysdk.sdk.unity;

/**
 * Callback that Unity's C# implements and hands to
 * IronSourceAdQualityInternal.setUnityISAdQualityInitListener.
 */
public interface UnityISAdQualityInitListener {
    void adQualitySdkInitSuccess();

    void adQualitySdkInitFailed(int error, String message);
}
