/*
 * Adapts AdMob's rewarded video to the BaseActivity calls. The constructor stores idVideo before
 * prepareAd runs. prepareAd fetches the ad object, sets its listener and then loads with that id.
 * showVideoAd shows only a loaded video. The activity's resume, pause and destroy are passed to
 * the ad, and showInter does nothing here.
 */
package com.belvitix.bew;

import android.app.Activity;

import com.core.utils.DEBUG;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

/**
 * Wraps AdMob's rewarded video. It loads when built, loads the next one when the shown one is
 * closed, and passes the activity's lifecycle on to the ad.
 */
public class AdmobVideoConfig extends BaseActivity {

    private RewardedVideoAd rewardedVideoAd;
    String idVideo;

    public AdmobVideoConfig(Activity activity, String id) {
        super(activity);
        // This must be set before prepareAd, whose first requestAd passes it to loadAd. An empty
        // id makes that load fail at once.
        idVideo = id;
        DEBUG.d("idAdmobVideo= " + idVideo);
        prepareAd();
    }

    @Override
    public String getTyppeAdNet() {
        return "admob";
    }

    @Override
    public void prepareAd() {
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(mActivity);
        rewardedVideoAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdOpened() {

            }

            @Override
            public void onRewardedVideoAdClosed() {
                // A show uses the video up, and RewardedVideoAd.show reports the close
                // synchronously. This reload therefore has the next video ready before showVideoAd
                // returns.
                requestAd();
            }

            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                // The error is only logged. No new load happens until a close or an explicit
                // requestAd.
                DEBUG.d("Admob video failed to load, error= " + errorCode);
            }
        });
        requestAd();
    }

    @Override
    public void requestAd() {
        rewardedVideoAd.loadAd(idVideo, new AdRequest.Builder().build());
    }

    @Override
    public boolean isLoaded() {
        return rewardedVideoAd.isLoaded();
    }

    @Override
    public void showInter() {

    }

    @Override
    public void showVideoAd() {
        if (isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onResumeActivity() {
        rewardedVideoAd.resume(mActivity);
    }

    @Override
    public void onPauseActivity() {
        rewardedVideoAd.pause(mActivity);
    }

    @Override
    public void onDestroyActivity() {
        // destroy leaves isLoaded false, which the lifecycle test checks after the activity is
        // destroyed.
        rewardedVideoAd.destroy(mActivity);
    }

    @Override
    public void onBackPressedActivity() {

    }
}
