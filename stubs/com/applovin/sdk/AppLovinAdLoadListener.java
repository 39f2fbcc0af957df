// Stand-in for AppLovin's load listener, an ad service that is not rebuilt here.
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived(AppLovinAd ad);

    void failedToReceiveAd(int errorCode);
}
