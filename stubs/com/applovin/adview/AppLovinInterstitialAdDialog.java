// Stand-in for AppLovin's interstitial dialog, an ad service that is not rebuilt here. It plays no
// video, so it calls no playback listener.
package com.applovin.adview;

import android.util.Log;

import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdService;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

public class AppLovinInterstitialAdDialog {

    private final AppLovinAdService adService;
    private AppLovinAdDisplayListener displayListener;

    AppLovinInterstitialAdDialog(AppLovinSdk sdk) {
        adService = sdk.getAdService();
    }

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) {
        displayListener = listener;
    }

    public void setAdVideoPlaybackListener(AppLovinAdVideoPlaybackListener listener) {
    }

    public boolean isAdReadyToDisplay() {
        return adService.readyAd() != null;
    }

    public void showAndRender(AppLovinAd ad) {
        if (ad != adService.readyAd()) {
            return;
        }
        adService.useAd();
        Log.d("AppLovin", "show " + ad.getSize());
        displayListener.adDisplayed(ad);
        displayListener.adHidden(ad);
    }
}
