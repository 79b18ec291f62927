/*
 * Shows the interstitial ad placement through Unity Ads and turns both a failed show and a
 * completed show into one onAdClosed callback to the caller. One lazily created instance is
 * shared, and it keeps no state besides the placement id.
 */
package com.solsalia.candymodmatchgame3.ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityHelp {
    private static final String PLACEMENT_ID = "Interstitial_Android";
    private static UnityHelp instance;

    public static UnityHelp getInstance() {
        if (instance == null) {
            instance = new UnityHelp();
        }
        return instance;
    }

    public void showAd(Activity activity, final AdCallbackListener listener) {
        UnityAds.show(activity, PLACEMENT_ID, new IUnityAdsShowListener() {
            @Override
            public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
                listener.onAdClosed();
            }

            // Start and click need no action, because only the end of a show matters to the
            // caller.
            @Override
            public void onUnityAdsShowStart(String placementId) {
            }

            @Override
            public void onUnityAdsShowClick(String placementId) {
            }

            @Override
            public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
                listener.onAdClosed();
            }
        });
    }

    public interface AdCallbackListener {
        void onAdClosed();
    }
}
