/*
 * Robolectric tests of CoreAUS as MainActivity builds it. The tests read every outcome from
 * logcat: each ad shown logs "show ..." under its network's tag, and shown() rebuilds their order.
 * Background work waits in a PausedExecutorService until start() runs it. Posts to the main looper
 * arrive only when idle() advances the clock, so each test picks when the config, the loads and
 * Unity's ready callbacks land.
 */
package com.belvitix.bew;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.unity3d.ads.UnityAds;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * String.format fills ap, av, un and then status. status goes in unquoted, so "true" gives a
     * JSON boolean while "\"true\"" gives a string, which brokenConfigSetsUpNothing expects to set
     * up nothing.
     */
    private static final String CONFIG = "[{\"id\":\"app\",\"ap\":\"%s\",\"av\":\"%s\",\"un\":\"%s\",\"sa\":\"sa\","
            + "\"abn\":\"abn\",\"status\":%s,\"numday\":1,\"numshow\":3}]";
    /**
     * Each constant is a log tag, a space and the text after "show ", in the form shown() returns.
     */
    private static final String INTER = "AdMob interstitial admob-interstitial-unit";
    private static final String REWARD = "AdMob rewarded video admob-rewarded-unit";
    private static final String UNITY = "UnityAds video";
    private static final String UNITY_REWARD = "UnityAds rewardedVideo";
    private static final String APPLOVIN = "AppLovin INTERSTITIAL";

    private final PausedExecutorService background = new PausedExecutorService();
    private ActivityController<MainActivity> controller;
    private CoreAUS core;

    @Before
    public void launch() throws Exception {
        // Unity Ads keeps its state in a static, which outlives each test's app.
        Field unity = UnityAds.class.getDeclaredField("listener");
        unity.setAccessible(true);
        // UnityAds.isReady only checks this field for null, so a listener left from an earlier
        // test would make placements look ready before this test initializes.
        unity.set(null, null);
        // This is installed before the activity is built, so any AsyncTask the activity starts
        // waits in background until runAll.
        ShadowPausedAsyncTask.overrideExecutor(background);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        core = controller.get().coreAUS;
    }

    /** Reads the asset on the background thread and hands the config to the main thread. */
    private void start() {
        background.runAll();
        // idle(0) runs only the main-looper messages that are already due.
        idle(0);
    }

    /** Parses this config in place of the asset's, then lets Unity's delay pass. */
    private void startWith(String ap, String av, String un) {
        core.data = String.format(CONFIG, ap, av, un, "true");
        // data must be set first; the tests call onPostExecute directly with a null argument.
        core.onPostExecute(null);
        idle(3);
    }

    private static void idle(int seconds) {
        // idleFor advances the paused looper's clock and runs each message due by then, including
        // delayed posts.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The ads shown so far, as the stand-ins log them. */
    private static List<String> shown() {
        List<String> shown = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("show ")) {
                // substring(5) drops "show ". For example, tag "AdMob" with "show interstitial
                // admob-interstitial-unit" becomes INTER.
                shown.add(item.tag + " " + item.msg.substring(5));
            }
        }
        return shown;
    }

    /** What follows the prefix in each of the tag's log messages that start with it. */
    private static List<String> logged(String tag, String prefix) {
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                logged.add(item.msg.substring(prefix.length()));
            }
        }
        return logged;
    }

    @Test
    public void startSetsUpEachNetworkFromTheAsset() {
        // It is still null because the background read has not run yet.
        assertNull(core.aP);
        start();
        assertTrue(core.aP.isLoaded());
        assertTrue(core.aV.isLoaded());
        core.showAdP();
        core.showAdP();
        // The first call shows the interstitial. The second comes before Unity has reported ready
        // and falls to AppLovin.
        assertEquals(Arrays.asList(INTER, APPLOVIN), shown());
        assertFalse(core.aU.isRedyVideo());
        // Unity reports ready only after three seconds pass, once per placement, in the order
        // "video" then "rewardedVideo".
        idle(3);
        assertTrue(core.aU.isRedyVideo());
        assertTrue(core.aU.isRedyRewardVideo());
        assertEquals(Arrays.asList("video", "rewardedVideo"), logged("DEBUG", "Unity ads is ready......type= "));
    }

    @Test
    public void brokenConfigSetsUpNothing() {
        // One config lacks every field and the other quotes status. Each must leave all three
        // fields null, even after Unity's delay.
        for (String config : new String[] {"[{\"id\":\"app\"}]", String.format(CONFIG, "a", "v", "u", "\"true\"")}) {
            core.data = config;
            core.onPostExecute(null);
            idle(3);
            assertNull(core.aP);
            assertNull(core.aV);
            assertNull(core.aU);
        }
    }

    @Test
    public void showAdPRotatesFourNetworkCalls() {
        start();
        // The extra wait delivers Unity's ready callbacks, so Unity can take its turn in the
        // rotation.
        idle(3);
        for (int i = 0; i < 5; i++) {
            core.showAdP();
        }
        List<String> shown = shown();
        assertEquals(Arrays.asList(INTER, UNITY), shown.subList(0, 2));
        // The third turn may show either network, so the assertion accepts both.
        assertTrue(Arrays.asList(INTER, APPLOVIN).contains(shown.get(2)));
        assertEquals(Arrays.asList(INTER, INTER), shown.subList(3, 5));
    }

    @Test
    public void showAdVRotatesApartFromShowAdP() {
        start();
        idle(3);
        // One showAdP first proves that showAdV keeps its own position: it still starts at the
        // rewarded video.
        core.showAdP();
        for (int i = 0; i < 5; i++) {
            core.showAdV();
        }
        List<String> shown = shown();
        assertEquals(Arrays.asList(INTER, REWARD, UNITY_REWARD), shown.subList(0, 3));
        assertTrue(Arrays.asList(UNITY_REWARD, APPLOVIN).contains(shown.get(3)));
        assertEquals(Arrays.asList(REWARD, REWARD), shown.subList(4, 6));
    }

    @Test
    public void withoutAdMobBothRotationsFallBackToUnityAndAppLovin() {
        startWith("", "", "game");
        core.showAdP();
        core.showAdV();
        core.showAdP();
        core.showAdP(); // AppLovin on either side of the coin
        // idle(0) delivers AppLovin's posted load reply, so the next call finds an ad ready again.
        idle(0);
        core.showAdP();
        idle(0);
        core.showAdV();
        core.showAdV();
        idle(0);
        core.showAdV();
        List<String> shown = shown();
        assertEquals(Arrays.asList(UNITY, UNITY_REWARD, UNITY, APPLOVIN, APPLOVIN, UNITY_REWARD), shown.subList(0, 6));
        assertTrue(Arrays.asList(UNITY_REWARD, APPLOVIN).contains(shown.get(6)));
        assertEquals(APPLOVIN, shown.get(7));
    }

    @Test
    public void withNothingReadyTheRotationsRequestAppLovin() {
        // With every id empty, the AdMob loads fail at once and Unity reports an error, which
        // leaves AppLovin as the only source.
        startWith("", "", "");
        for (int i = 0; i < 4; i++) {
            core.showAdP();
            core.showAdV();
        }
        // Eight calls show one ad, because a show uses the AppLovin ad up and its replacement
        // arrives only when the looper runs.
        assertEquals(Arrays.asList(APPLOVIN), shown());
        idle(0);
        core.showAdP();
        core.showAdP();
        assertEquals(Arrays.asList(APPLOVIN, APPLOVIN), shown());
    }

    @Test
    public void lifecycleReachesTheRewardedVideoOnceConfigured() {
        controller.pause().resume();
        // Before start(), pausing and resuming must log nothing under AdMob.
        assertTrue(ShadowLog.getLogsForTag("AdMob").isEmpty());
        start();
        controller.pause().resume().destroy();
        // "initialize" comes from start(); then the pause, resume and destroy each reach the
        // rewarded video once, in that order.
        assertEquals(Arrays.asList("initialize", "pause rewarded video admob-rewarded-unit",
                "resume rewarded video admob-rewarded-unit", "destroy rewarded video admob-rewarded-unit"),
                logged("AdMob", ""));
        assertFalse(core.aV.isLoaded());
    }

    @Test
    public void closedAdsAreReplaced() {
        start();
        core.showAdP();
        assertTrue(core.aP.isLoaded());
        core.showAdV();
        assertTrue(core.aV.isLoaded());
        core.showAdP();
        // Without this idle, AppLovin's replacement would not be ready for the last showAdV.
        idle(0);
        core.showAdV();
        assertEquals(Arrays.asList(INTER, REWARD, APPLOVIN, APPLOVIN), shown());
    }
}
