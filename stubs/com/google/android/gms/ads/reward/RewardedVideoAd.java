// Stand-in for AdMob's rewarded video, an ad service that is not rebuilt here. A load with an ad
// unit id makes the video ready at once; a show or destroy uses it up.
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private RewardedVideoAdListener listener;
    private String adUnitId;
    private boolean loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        this.adUnitId = adUnitId;
        loaded = !adUnitId.isEmpty();
        if (!loaded) {
            listener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.d("AdMob", "show rewarded video " + adUnitId);
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoAdClosed();
    }

    public void resume(Context context) {
        Log.d("AdMob", "resume rewarded video " + adUnitId);
    }

    public void pause(Context context) {
        Log.d("AdMob", "pause rewarded video " + adUnitId);
    }

    public void destroy(Context context) {
        loaded = false;
        Log.d("AdMob", "destroy rewarded video " + adUnitId);
    }
}
