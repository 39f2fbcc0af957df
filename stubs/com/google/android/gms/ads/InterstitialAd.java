// Stand-in for AdMob's interstitial, an ad service that is not rebuilt here. A load with an ad
// unit id makes the ad ready at once; a show uses it up.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {

    private String adUnitId = "";
    private AdListener adListener = new AdListener() {
    };
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        loaded = !adUnitId.isEmpty();
        if (!loaded) {
            adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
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
        Log.d("AdMob", "show interstitial " + adUnitId);
        adListener.onAdOpened();
        adListener.onAdClosed();
    }
}
