// Stand-in for AppLovin's ad service, an ad service that is not rebuilt here. A load answers on
// the main looper, as a reply from the network would: it fails before the SDK is initialized and
// else makes an ad ready, until a show uses it up.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

public class AppLovinAdService {

    boolean initialized;
    private AppLovinAd ready;

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!initialized) {
                listener.failedToReceiveAd(-1);
                return;
            }
            ready = new AppLovinAd(size);
            listener.adReceived(ready);
        });
    }

    /** The loaded ad that no show has used up, or null; for the stand-in's dialog. */
    public AppLovinAd readyAd() {
        return ready;
    }

    /** Uses up the ready ad; for the stand-in's dialog. */
    public void useAd() {
        ready = null;
    }
}
