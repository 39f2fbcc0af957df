package com.core.utils;

import android.util.Log;

/**
 * Debug log of the ad code.
 */
public class DEBUG {

    public static void d(String msg) {
        Log.d("DEBUG", msg);
    }
}
