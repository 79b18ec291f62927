// Stand-in for Unity Ads, which no registry here serves, and an ad service is not rebuilt: only the
// members that UnityHelp calls. No ad is fetched; show() reports the ad's end through the listener at once.
package com.unity3d.ads;

import android.app.Activity;

public class UnityAds {
    public enum UnityAdsShowError {
    }

    public enum UnityAdsShowCompletionState {
        COMPLETED
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        // Starts and completes at once, whereas Unity Ads first displays the ad.
        showListener.onUnityAdsShowStart(placementId);
        showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED);
    }
}
