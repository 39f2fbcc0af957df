// Stand-in for an AppLovin ad, an ad service that is not rebuilt here.
package com.applovin.sdk;

public class AppLovinAd {

    private final AppLovinAdSize size;

    AppLovinAd(AppLovinAdSize size) {
        this.size = size;
    }

    public AppLovinAdSize getSize() {
        return size;
    }
}
