package com.belvitix.bew;

import android.app.Activity;

/**
 * Base of the ad network wrappers: each holds the activity it shows its ads on.
 */
public abstract class BaseActivity {

    protected Activity mActivity;

    public BaseActivity(Activity activity) {
        mActivity = activity;
    }

    public abstract String getTyppeAdNet();

    public abstract void prepareAd();

    public abstract void requestAd();

    public abstract boolean isLoaded();

    public abstract void showInter();

    public abstract void showVideoAd();

    public abstract void onResumeActivity();

    public abstract void onPauseActivity();

    public abstract void onDestroyActivity();

    public abstract void onBackPressedActivity();
}
