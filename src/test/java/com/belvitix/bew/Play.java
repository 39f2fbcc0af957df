/*
 * Runs the app the way the tests do but prints the log instead of asserting. The asset is read on
 * the paused executor and three seconds pass for the ready callbacks. Then four rounds of showAdP
 * and showAdV run, each followed by idle() so posted replies such as AppLovin's reload arrive
 * before the next round.
 */
package com.belvitix.bew;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/**
 * Starts the app under Robolectric and makes the game's ad calls, with the app's log on the
 * console: mvn -B test -Dtest=Play
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() {
        // This sends every Log call to stdout, where the console shows the whole run.
        ShadowLog.stream = System.out;
        PausedExecutorService background = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(background);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        background.runAll();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        for (int i = 0; i < 4; i++) {
            activity.coreAUS.showAdP();
            activity.coreAUS.showAdV();
            shadowOf(getMainLooper()).idle();
        }
    }
}
