// Stand-in for the AppLovin SDK, an ad service that is not rebuilt here. There is one SDK per
// application.
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static AppLovinSdk instance;
    private final Context context;
    private final AppLovinAdService adService = new AppLovinAdService();

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static void initializeSdk(Context context) {
        getInstance(context).adService.initialized = true;
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    public AppLovinAdService getAdService() {
        return adService;
    }
}
