/*
 * Wraps Unity Ads through the activity inherited from BaseActivity: showInter uses the "video"
 * placement and showVideoAd uses "rewardedVideo". prepareAd starts the SDK with the id passed in.
 * Its listener sets up or uv when the matching placement becomes ready and clears both when any ad
 * starts, finishes or errors. The show and readiness methods ask UnityAds.isReady directly instead
 * of reading these flags.
 */
package com.belvitix.bew;

import android.app.Activity;

import com.core.utils.DEBUG;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;

public class UnityConfig extends BaseActivity {


    /**
     * Placement names compared against the type string the SDK passes to onUnityAdsReady.
     */
    private String paramType = "video";
    private String paramTypeReward = "rewardedVideo";
    String iduni = "";
    private boolean up = false;
    private boolean uv = false;

    public UnityConfig(Activity activity, String id) {
        super(activity);
        // Only stored here; Unity is not contacted until prepareAd runs, which CoreAUS does three
        // seconds after parsing.
        iduni = id;
        DEBUG.d("idUnity= " + iduni);
    }


    @Override
    public String getTyppeAdNet() {
        return "unity";
    }

    @Override
    public void prepareAd() {

        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    //init Unity Ads...
                    UnityAds.initialize(mActivity, iduni, new IUnityAdsListener() {
                        @Override
                        public void onUnityAdsReady(String type) {
                            DEBUG.d("Unity ads is ready......type= " + type);
                            if (type.equals(paramType)) {
                                up = true;
                            }
                            if (type.equals(paramTypeReward)) {
                                uv = true;
                            }
                        }

                        @Override
                        public void onUnityAdsStart(String s) {
                            // Any ad starting clears both flags, not only the flag for the
                            // placement being shown.
                            up = false;
                            uv = false;
                        }

                        @Override
                        public void onUnityAdsFinish(String s, UnityAds.FinishState finishState) {
                            up = false;
                            uv = false;
                        }

                        @Override
                        public void onUnityAdsError(UnityAds.UnityAdsError unityAdsError, String s) {
                            DEBUG.d("Unity ads is error......");
                            up = false;
                            uv = false;
                        }
                    }, false);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void requestAd() {

    }

    @Override
    public boolean isLoaded() {
        // Always false; CoreAUS checks isRedyVideo and isRedyRewardVideo instead.
        return false;
    }

    @Override
    public void showInter() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the placement is not ready, nothing is shown and the caller is not told.
                    if (UnityAds.isReady(paramType)) {
                        UnityAds.show(mActivity, paramType);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void showVideoAd() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (UnityAds.isReady(paramTypeReward)) {
                        UnityAds.show(mActivity, paramTypeReward);
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public boolean isRedyVideo() {
        // Queries the SDK on every call rather than reading the up flag.
        return UnityAds.isReady(paramType);
    }

    public boolean isRedyRewardVideo() {
        return UnityAds.isReady(paramTypeReward);
    }

    /**
     * The lifecycle hooks do nothing here; CoreAUS forwards lifecycle events only to aV.
     */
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
