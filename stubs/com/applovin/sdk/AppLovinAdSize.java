// Stand-in for AppLovin's ad sizes, an ad service that is not rebuilt here.
package com.applovin.sdk;

public enum AppLovinAdSize {
    INTERSTITIAL
}
