/*
 * Reads an ad setup from the bundled asset firebasecrash.json on a worker thread, then on the main
 * thread parses its first JSON object, starts the AdMob and AppLovin SDKs and builds an
 * AdmobInterConfig, an AdmobVideoConfig and a UnityConfig from the ids it holds. Unity itself is
 * started three seconds after parsing. showAdP and showAdV rotate among the networks with call
 * counters, and each step falls back to another network when the chosen one is not ready. AppLovin
 * requests a new ad whenever one is hidden or none is ready. The activity's resume, pause and
 * destroy calls are forwarded to the AdmobVideoConfig.
 */
package com.belvitix.bew;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.core.utils.DEBUG;
import com.google.android.gms.ads.MobileAds;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class CoreAUS extends AsyncTask<Void, Void, String> {

    /**
     * Every SDK call and every runOnUiThread goes through this activity, which is held for the
     * object's whole lifetime.
     */
    private Activity mActivity;
    /**
     * Null until the config has been parsed; showAdP checks it to tell whether setup has run.
     */
    AdmobInterConfig aP;
    /**
     * Null until the config has been parsed; showAdV and the three lifecycle methods check it
     * before use.
     */
    AdmobVideoConfig aV;
    /**
     * Text of the asset as read so far. If reading fails it stays empty or partial, so the JSON
     * parse in onPostExecute fails and setup is skipped.
     */
    String data = "";
    /**
     * Built in the same step as aP; the Unity SDK is started through it three seconds after
     * parsing.
     */
    UnityConfig aU;
    // ********************** AppLovin **************start******
    private AppLovinInterstitialAdDialog interstitialAd;
    /**
     * Most recent ad delivered by the load listener. It is kept after being shown and is only
     * replaced by the next successful load.
     */
    private AppLovinAd loadedAd;
    // ********************** AppLovin **************end******

    public CoreAUS(Activity activity) {
        this.mActivity = activity;
        // Constructing the object starts the read at once, so AsyncTask requires the constructor
        // to be called on the main thread.
        this.execute();
    }

    /**
     * Called from onPostExecute, which is already on the main thread, so runOnUiThread runs the
     * block at once. aP, aV and aU are therefore set before the delayed Unity start reads aU. Both
     * SDKs are initialized before the config objects are built and AppLovin is prepared.
     */
    private void prepareAdAll(String ids, String inter, String iadv, String uni, String rev_ad, String banner) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DEBUG.d("prepareAdAll");
                    MobileAds.initialize(mActivity); // AdMob
                    AppLovinSdk.initializeSdk(mActivity); //AppLovin
                    aP = new AdmobInterConfig(mActivity, inter);
                    aV = new AdmobVideoConfig(mActivity, iadv);
                    aU = new UnityConfig(mActivity, uni);
                    prepairApplo();
                }
            });
        } catch (Exception e) {
        }

    }

    // ********************** AppLovin **************start******
    private void prepairApplo() {
        // Creates the interstitial dialog and attaches both listeners before the first load, so an
        // ad that is later hidden triggers the next load.
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //********** prepare AppLovin ***********
                    interstitialAd = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(mActivity), mActivity);
                    interstitialAd.setAdDisplayListener(appLovinAdDisplayListener);
                    interstitialAd.setAdVideoPlaybackListener(adVideoPlaybackListener);
                    loadAppLovinAd(); // applo init.
                }
            });
        } catch (Exception e) {

        }
    }

    private void loadAppLovinAd() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The result arrives later through adLoadListener; a failed load leaves
                    // loadedAd as it was.
                    AppLovinSdk.getInstance(mActivity).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, adLoadListener);
                }
            });
        } catch (Exception e) {
        }
    }

    private AppLovinAdLoadListener adLoadListener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            // The only place loadedAd is set; every show branch checks it for null before showing.
            loadedAd = ad;
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
        }
    };

    private AppLovinAdDisplayListener appLovinAdDisplayListener = new AppLovinAdDisplayListener() {
        @Override
        public void adDisplayed(AppLovinAd appLovinAd) {
        }

        @Override
        public void adHidden(AppLovinAd appLovinAd) {
            // Requests the next ad as soon as one is closed, so a later rotation step usually
            // finds one ready.
            loadAppLovinAd();
        }
    };

    private AppLovinAdVideoPlaybackListener adVideoPlaybackListener = new AppLovinAdVideoPlaybackListener() {
        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {

        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {

        }
    };
    // ********************** AppLovin **************end******

    @Override
    protected String doInBackground(Void... voids) {
        // Runs on a worker thread; try-with-resources closes the reader and the stream even when
        // reading fails.
        try (InputStream inputStream = mActivity.getApplicationContext().getAssets().open("firebasecrash.json");
             BufferedReader r = new BufferedReader(new InputStreamReader(inputStream))) {
            StringBuilder total = new StringBuilder();
            for (String line; (line = r.readLine()) != null; ) {
                total.append(line).append('\n');
                // Rebuilt after every line, so data ends as the whole file with each line followed
                // by a newline. A failure midway leaves only the lines read so far.
                data = total.toString();
            }
        } catch (Exception e) {
            DEBUG.d("Config read failed= " + e);
        }

        // The text reaches onPostExecute through the data field instead of the return value.
        return null;
    }

    /**
     * Set from the config together with numday and numshow; they hold false and 0 until parsing
     * succeeds.
     */
    boolean status = false;
    int numday;
    int numshow;

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
        try {
            // The file must be a JSON array whose first element holds every key read below. A
            // missing key, a non-array or an empty array throws and is only logged, which leaves
            // aP, aV and aU null.
            JSONArray JA = new JSONArray(data);
            JSONObject JO = (JSONObject) JA.get(0);
            String AID;
            String pop;
            String vid;
            String uni;
            String ban;
            String star;

            AID = JO.get("id").toString();
            pop = JO.get("ap").toString();
            vid = JO.get("av").toString();
            uni = JO.get("un").toString();
            star = JO.get("sa").toString();
            ban = JO.get("abn").toString();
            // These casts need a JSON boolean and a JSON integer. A value written as a string, or
            // a number such as 3.0, fails the cast and aborts setup before prepareAdAll runs.
            status = (boolean) JO.get("status");
            numday = (int) JO.get("numday");
            numshow = (int) JO.get("numshow");
            prepareAdAll(AID, pop, vid, uni, star, ban);

            // Created on the main thread, so the delayed task also runs there, 3000 ms later,
            // after prepareAdAll has already set aU.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    aU.prepareAd();
                    DEBUG.d("Unity initttt= ");
                }
            }, 3000);

        } catch (Exception e) {
            DEBUG.d("Config parse failed= " + e);
        }
    }

    /**
     * Step of the four-call rotation in showAdP; it holds 0 to 4 and goes back to 0 on the fourth
     * call.
     */
    int countPPP = 0;

    public void showAdP() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Until the config is parsed this does nothing.
                    // Then the counter advances on every call, even when nothing is shown. Call 1:
                    // AdMob, else Unity. Call 2: Unity, else AppLovin. Call 3: coin flip between
                    // AppLovin and AdMob, with AdMob falling back to AppLovin. Call 4: AdMob, else
                    // AppLovin, then it resets to 0.
                    if (aP == null) {
                        return;
                    }
                    // Example: calls five to eight repeat the steps of calls one to four, because
                    // the fourth call reset the count to 0.
                    countPPP++;
                    if (countPPP == 1) {
                        if (aP.isLoaded()) {
                            aP.showInter();
                        } else {
                            aU.showInter();
                        }
                    }
                    if (countPPP == 2) {
                        if (aU.isRedyVideo()) {
                            aU.showInter();
                        } else {
                            // AppLovin shows only when an ad has been received and the dialog
                            // reports it ready. Otherwise a new load is requested and this call
                            // shows nothing.
                            if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                interstitialAd.showAndRender(loadedAd);
                            } else {
                                loadAppLovinAd();
                            }
                        }
                    }
                    if (countPPP == 3) {
                        // A new Random on each call gives roughly even odds between the two
                        // branches.
                        if (new Random().nextBoolean()) {
                            if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                interstitialAd.showAndRender(loadedAd);
                            } else {
                                loadAppLovinAd();
                            }
                        } else {
                            if (aP.isLoaded()) {
                                aP.showInter();
                            } else {
                                if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                    interstitialAd.showAndRender(loadedAd);
                                } else {
                                    loadAppLovinAd();
                                }
                            }
                        }
                    }
                    if (countPPP == 4) {
                        countPPP = 0;
                        if (aP.isLoaded()) {
                            aP.showInter();
                        } else {
                            if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                interstitialAd.showAndRender(loadedAd);
                            } else {
                                loadAppLovinAd();
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Separate from countPPP, so the interstitial and video rotations advance independently.
     */
    int countVV = 0;

    public void showAdV() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Returns before counting until parsing has built aV, so early
                                // calls do not use up a rotation step.
                                if (aV == null) {
                                    return;
                                }
                                countVV++;
                                // Call 1 shows the AdmobVideoConfig ad, else Unity rewarded. Call
                                // 2 shows Unity rewarded if ready, else AppLovin. Call 3 flips a
                                // coin between Unity rewarded and AppLovin. Call 4 shows the
                                // AdmobVideoConfig ad, else AppLovin, then resets.
                                if (countVV == 1) {
                                    if (aV.isLoaded()) {
                                        aV.showVideoAd();
                                    } else {
                                        aU.showVideoAd();
                                    }
                                }
                                if (countVV == 2) {
                                    if (aU.isRedyRewardVideo()) {
                                        aU.showVideoAd();
                                    } else {
                                        if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                            interstitialAd.showAndRender(loadedAd);
                                        } else {
                                            loadAppLovinAd();
                                        }
                                    }
                                }
                                if (countVV == 3) {
                                    if (new Random().nextBoolean()) {
                                        // No readiness check here; UnityConfig.showVideoAd shows
                                        // only when the rewarded placement is ready, so this
                                        // branch may show nothing.
                                        aU.showVideoAd();
                                    } else {
                                        if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                            interstitialAd.showAndRender(loadedAd);
                                        } else {
                                            loadAppLovinAd();
                                        }
                                    }
                                }
                                if (countVV == 4) {
                                    countVV = 0;
                                    if (aV.isLoaded()) {
                                        aV.showVideoAd();
                                    } else {
                                        if (loadedAd != null && interstitialAd.isAdReadyToDisplay()) {
                                            interstitialAd.showAndRender(loadedAd);
                                        } else {
                                            loadAppLovinAd();
                                        }
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    public void onResume() {
        // aV stays null until the config is parsed, so lifecycle calls made before then are
        // ignored.
        if (aV != null) {
            aV.onResumeActivity();
        }
    }

    public void onPause() {
        if (aV != null) {
            aV.onPauseActivity();
        }
    }

    public void onDestroy() {
        if (aV != null) {
            aV.onDestroyActivity();
        }
    }
}
