/*
 * Owns one CoreAUS for the activity's life and forwards the activity's lifecycle to it. On resume
 * it calls CoreAUS after the superclass; on pause and destroy it calls CoreAUS before the
 * superclass.
 */
package com.belvitix.bew;

import android.app.Activity;
import android.os.Bundle;

/**
 * Starts the ads. The game calls showAdP() and showAdV() on coreAUS.
 */
public class MainActivity extends Activity {

    public CoreAUS coreAUS;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is public, and the tests reach showAdP and showAdV through it.
        coreAUS = new CoreAUS(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        coreAUS.onResume();
    }

    @Override
    protected void onPause() {
        coreAUS.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        coreAUS.onDestroy();
        super.onDestroy();
    }
}
