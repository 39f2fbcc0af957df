// Stand-in for Unity Ads, an ad service that is not rebuilt here. Initializing with a game id makes
// every placement ready and reports each of the game's placements through onUnityAdsReady, on the
// main looper as a reply from the network would. Unity Ads refills a placement itself, so it stays
// ready after a show and is reported ready once more.
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {

    public enum FinishState {
        COMPLETED
    }

    public enum UnityAdsError {
        INITIALIZE_FAILED
    }

    // The placements that a new game's dashboard sets up.
    private static final String[] PLACEMENTS = {"video", "rewardedVideo"};

    // Set once initialized.
    private static IUnityAdsListener listener;

    public static void initialize(Activity activity, String gameId, IUnityAdsListener listener, boolean testMode) {
        UnityAds.listener = gameId.isEmpty() ? null : listener;
        if (gameId.isEmpty()) {
            listener.onUnityAdsError(UnityAdsError.INITIALIZE_FAILED, "no game id");
            return;
        }
        for (String placementId : PLACEMENTS) {
            ready(listener, placementId);
        }
    }

    private static void ready(IUnityAdsListener listener, String placementId) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onUnityAdsReady(placementId));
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
        ready(listener, placementId);
    }
}
