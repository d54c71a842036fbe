/*
 * Robolectric tests of FreeCoinManager against stubbed ad SDKs: a local server serves the
 * more-games list that maps app ids to coin amounts, and each test builds a manager from id pairs,
 * shows an ad, advances the main looper, then checks which network logged a display and what
 * claimReward pays. The static fill flags on the Chartboost and AdMob classes decide whether those
 * networks deliver, and they are restored after each test.
 */
package com.h.a.z.u.free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.chartboost.sdk.Chartboost;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.a.z.cloud.Facade;
import com.h.a.z.cloud.GameServer;
import com.h.a.z.u.df.PluginConfig;
import com.jirbo.adcolony.AdColony;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class FreeCoinTest {
    /**
     * Name, value pairs enabling all four networks; manager puts them into the JSON config in
     * pairs, so the array must have even length.
     */
    private static final String[] ALL = { "adcolony_appid", "ac-app", "adcolony_zone", "zone-1", "chartboost_appid", "cb-app",
            "chartboost_signature", "cb-sig", "admob_unitid", "unit-1", "facebook_placementid", "fb-1" };
    private final List<Integer> paid = new ArrayList<>();
    private GameServer server;
    private Activity activity;

    @Before
    public void serveTheGameList() throws Exception {
        server = new GameServer();
        // App 42 is listed with 150 coins and app 7 with the range 10,20; tests switch CONF_APPID
        // to choose between them.
        server.files.put("/more", "{\"42\":{\"fg\":\"150\"},\"7\":{\"fg\":\"10,20\"}}".getBytes("UTF-8"));
        PluginConfig.CONF_MORE_URL = server.url("/more");
        PluginConfig.CONF_APPID = 42;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Facade.Instance().initContext(activity);
        // Clears the log so shown only sees entries written by the test itself.
        ShadowLog.clear();
    }

    @After
    public void stopServer() {
        server.stop();
        Chartboost.fill = PublisherInterstitialAd.fill = true;
        // Runs timers scheduled up to 30 s ahead so tasks queued by one test fire before the next
        // test starts.
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
    }

    private FreeCoinManager manager(String... ids) throws Exception {
        JSONObject data = new JSONObject();
        for (int i = 0; i < ids.length; i += 2) {
            data.put(ids[i], ids[i + 1]);
        }
        FreeCoinManager manager = new FreeCoinManager();
        manager.init(activity, data);
        return manager;
    }

    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    private static boolean shown(String network) {
        // A display is detected by a log entry under the network's tag whose message contains
        // shown.
        return ShadowLog.getLogs().stream().anyMatch(l -> l.tag.equals(network) && l.msg.contains("shown"));
    }

    @Test
    public void eachProviderShowsItsAdThenPaysTheListedCoinsOnce() throws Exception {
        String[][] modes = { { "ADCOLONY", "AdColony" }, { "CHARTBOOST", "Chartboost" }, { "ADMOB", "AdMob" }, { "FACEBOOK", "FacebookAds" } };
        for (String[] mode : modes) {
            ShadowLog.clear();
            paid.clear();
            FreeCoinManager manager = manager(ALL);
            // After the ad shows, a toast asks the player to click it; four more seconds later the
            // reward can be claimed, and the second claim pays nothing, so the list holds 150
            // exactly once.
            manager.show(FreeCoinManager.FREECOIN_MODE.valueOf(mode[0]));
            idle(500);
            assertTrue(mode[0], shown(mode[1]));
            assertEquals("Please click the AD and you will get the free coins.", ShadowToast.getTextOfLatestToast());
            idle(4000);
            manager.claimReward(paid::add);
            manager.claimReward(paid::add);
            assertEquals(mode[0], List.of(150), paid);
        }
    }

    @Test
    public void randomPicksAnEnabledProviderAndRangesArePaid() throws Exception {
        // App 7's range 10,20 pays from 10 inclusive to 20 exclusive; with only Facebook enabled,
        // RANDOM must pick it.
        PluginConfig.CONF_APPID = 7;
        FreeCoinManager manager = manager("facebook_placementid", "fb-1");
        manager.show(FreeCoinManager.FREECOIN_MODE.RANDOM);
        idle(4500);
        assertTrue(shown("FacebookAds"));
        manager.claimReward(paid::add);
        assertTrue(paid.toString(), paid.get(0) >= 10 && paid.get(0) < 20);
    }

    @Test
    public void coinsDefaultForAnEmptyEntryAndNoneForAnUnlistedApp() throws Exception {
        // An empty fg entry pays the default 100 coins; for app 9, which is not listed, the claim
        // adds nothing, so paid still holds the single 100.
        server.files.put("/more", "{\"42\":{\"fg\":\"\"}}".getBytes("UTF-8"));
        FreeCoinManager manager = manager("admob_unitid", "unit-1");
        manager.show(FreeCoinManager.FREECOIN_MODE.ADMOB);
        idle(4500);
        manager.claimReward(paid::add);
        assertEquals(List.of(100), paid);

        PluginConfig.CONF_APPID = 9;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        manager = manager("admob_unitid", "unit-1");
        manager.show(FreeCoinManager.FREECOIN_MODE.ADMOB);
        idle(4500);
        manager.claimReward(paid::add);
        assertEquals(List.of(100), paid);
    }

    @Test
    public void aFailedProviderFallsBackToAdmobThenToMoreGames() throws Exception {
        // With Chartboost unfilled the manager falls back to AdMob; with AdMob also unfilled
        // neither shows, the more-games dialog opens instead, and that path still earns app 42's
        // 150 coins.
        Chartboost.fill = false;
        manager(ALL).show(FreeCoinManager.FREECOIN_MODE.CHARTBOOST);
        idle(500);
        assertTrue(shown("AdMob"));

        ShadowLog.clear();
        PublisherInterstitialAd.fill = false;
        FreeCoinManager manager = manager(ALL);
        manager.show(FreeCoinManager.FREECOIN_MODE.CHARTBOOST);
        idle(500);
        assertFalse(shown("AdMob"));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        idle(4000);
        manager.claimReward(paid::add);
        assertEquals(List.of(150), paid);
    }

    @Test
    public void pauseReachesProvidersAndShowWaitsOrNeedsOne() throws Exception {
        FreeCoinManager manager = manager(ALL);
        // pause reaches the AdColony stub, and the event call right after it leaves AdColony
        // paused.
        manager.pause();
        manager.onEvent("level_end");
        assertTrue(AdColony.paused);

        // A second show while the first ad is pending is ignored, so only AdMob logs a display.
        manager.show(FreeCoinManager.FREECOIN_MODE.ADMOB);
        manager.show(FreeCoinManager.FREECOIN_MODE.FACEBOOK);
        idle(500);
        assertTrue(shown("AdMob"));
        assertFalse(shown("FacebookAds"));

        ShadowLog.clear();
        ConnectivityManager network = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // While offline, show does nothing; once the network is back, a new show displays AdMob.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        manager = manager(ALL);
        manager.show(FreeCoinManager.FREECOIN_MODE.ADMOB);
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        manager.show(FreeCoinManager.FREECOIN_MODE.ADMOB);
        idle(500);
        assertTrue(shown("AdMob"));

        ShadowLog.clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A manager with no enabled network shows nothing for RANDOM.
        manager().show(FreeCoinManager.FREECOIN_MODE.RANDOM);
        idle(500);
        assertFalse(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("shown")));
    }
}
