/*
 * Adapts one AdMob InterstitialAd to the BaseActivity calls. The constructor sets the unit id
 * first, then prepareAd installs a listener that reloads on close before making the first loadAd.
 * showInter shows only a loaded ad, and the video and lifecycle hooks do nothing for this network.
 */
package com.belvitix.bew;

import android.app.Activity;

import com.core.utils.DEBUG;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps an AdMob interstitial. It loads when built and loads the next one when the shown one is
 * closed.
 */
public class AdmobInterConfig extends BaseActivity {

    private InterstitialAd interstitialAd;

    public AdmobInterConfig(Activity activity, String id) {
        super(activity);
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(id);
        DEBUG.d("idAdmobInter= " + id);
        // prepareAd must run after setAdUnitId, because a load with an empty unit id fails at once
        // and reports onAdFailedToLoad.
        prepareAd();
    }

    @Override
    public String getTyppeAdNet() {
        return "admob";
    }

    @Override
    public void prepareAd() {
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                // A failed load is only logged and nothing retries it, so the ad stays unloaded
                // until a close or another requestAd.
                DEBUG.d("Admob inter failed to load, error= " + errorCode);
            }

            @Override
            public void onAdClosed() {
                // InterstitialAd.show calls onAdClosed right after showing, so this reload leaves
                // isLoaded true again before showInter returns.
                requestAd();
            }
        });
        requestAd();
    }

    @Override
    public void requestAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd.isLoaded();
    }

    @Override
    public void showInter() {
        if (isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void showVideoAd() {

    }

    @Override
    public void onResumeActivity() {

    }

    @Override
    public void onPauseActivity() {

    }

    @Override
    public void onDestroyActivity() {

    }

    @Override
    public void onBackPressedActivity() {

    }
}
