// Stand-in for Unity Ads, an ad service that is not rebuilt here. Initializing with a game id makes
// every placement ready; Unity Ads refills a placement itself, so it stays ready after a show.
package com.unity3d.ads;

import android.app.Activity;
import android.util.Log;

public class UnityAds {

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    // Set once initialized.
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = gameId.isEmpty() ? null : listener;
        if (gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no game id");
        }
    }

    public static boolean isReady(String placementId) {
        return listener != null;
    }

    public static void show(Activity activity, String placementId) {
        if (!isReady(placementId)) {
            return;
        }
        Log.d("UnityAds", "show " + placementId);
        listener.onUnityAdsStart(placementId);
        listener.onUnityAdsFinish(placementId, FinishState.COMPLETED);
    }
}
