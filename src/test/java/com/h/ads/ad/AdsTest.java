/*
 * Exercises the interstitial ad flow inside a running game under Robolectric. Each test puts
 * network ids into the shared Facade properties, launches NewActivity, stores an interstitial mode
 * for the pass-level slot through PluginConfig and asks InterstitialAdManager for an ad at a
 * position. It then idles the main looper and checks the events the listener recorded, log lines
 * under given tags, views laid over the content, dialogs and started intents. The properties, the
 * PluginConfig settings and the static fill flags outlive a test, so clean() resets them after
 * each one.
 */
package com.h.ads.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import com.chartboost.sdk.Chartboost;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.h.a.z.cloud.Facade;
import com.h.a.z.cloud.HlFrontActivity;
import com.h.a.z.u.df.PluginConfig;
import com.jirbo.adcolony.AdColony;
import com.rensavio.topgame.SoapBubbles.NewActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    /**
     * Name, value pairs laid flat; start() reads them two at a time, so every array must have an
     * even length.
     */
    private static final String[] ADMOB = { "admob_unitid", "unit-1" };
    private static final String[] CHARTBOOST = { "chartboost_appid", "cb-app", "chartboost_signature", "cb-sig" };
    /**
     * Every listener event in arrival order; tests compare the whole list, so an extra or missing
     * event fails them.
     */
    private final List<String> heard = new ArrayList<>();
    /**
     * Each callback ignores its arguments and records a single word.
     */
    private final IAdListener listener = new IAdListener() {
        public void onAdClick(Object... p) { heard.add("click"); }
        public void onAdFailed(Object... p) { heard.add("failed"); }
        public void onAdHide(Object... p) { heard.add("hide"); }
        public void onAdShow(Object... p) { heard.add("show"); }
    };
    /**
     * Set by each start(); calling start() again replaces it, and the helpers then act on the new
     * activity.
     */
    private ActivityController<NewActivity> game;

    /** Starts the game with the given properties (name, value pairs). */
    private NewActivity start(String[]... properties) throws Exception {
        // The properties are written before the activity is built, so they are already present
        // when setup() creates it.
        for (String[] pairs : properties) {
            for (int i = 0; i < pairs.length; i += 2) {
                // With CHARTBOOST, i takes the values 0 and 2 and stores two properties; an
                // odd-length array would throw at pairs[i + 1].
                Facade.Instance().getProperties().put(pairs[i], pairs[i + 1]);
            }
        }
        game = Robolectric.buildActivity(NewActivity.class).setup();
        // Lets posted startup work run; the log is cleared afterwards so logged() only sees lines
        // from the test's own actions.
        idle(500);
        ShadowLog.clear();
        return game.get();
    }

    /**
     * Advances the looper clock by millis and runs every task that falls due in that time.
     */
    private static void idle(long millis) {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * Stores the mode for the pass-level slot, requests an ad at pos, then idles so the ad's
     * posted callbacks arrive before the caller asserts.
     */
    private void at(PluginConfig.INTERSTITIAL_MODE mode, IAd.AD_POS pos) {
        PluginConfig.setSetting(game.get(), PluginConfig.SETTING_IDX.PASSLEVEL_AD, mode);
        InterstitialAdManager.getInstance().setPosition(listener, pos);
        idle(500);
    }

    /**
     * Matches text anywhere in a message, not only at its start.
     */
    private static boolean logged(String tag, String text) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** The self ad's view: the last view laid over the activity's content. */
    private ViewGroup selfAd() {
        ViewGroup content = game.get().findViewById(android.R.id.content);
        // With no children, index -1 makes getChildAt return null, and the check below then yields
        // null.
        View last = content.getChildAt(content.getChildCount() - 1);
        // Only a group whose first child is a Button counts as the self ad.
        return last instanceof ViewGroup && ((ViewGroup) last).getChildAt(0) instanceof Button ? (ViewGroup) last : null;
    }

    private static Button button(ViewGroup ad, String text) {
        for (int i = 0; i < ad.getChildCount(); i++) {
            // Every child is cast to Button, so any other kind of child throws here.
            if (((Button) ad.getChildAt(i)).getText().toString().equals(text)) {
                return (Button) ad.getChildAt(i);
            }
        }
        return null;
    }

    @After
    public void clean() {
        // The property names are gathered into a list first, and only then removed.
        JSONObject properties = Facade.Instance().getProperties();
        for (String name : new ArrayList<>(toList(properties))) {
            properties.remove(name);
        }
        // The chained assignment sets all four flags back to true for the next test.
        PublisherInterstitialAd.fill = Chartboost.fill = InterstitialAd.fill = AdColony.fill = true;
        PluginConfig.CONF_SETTING = null;
        // Runs delayed work of up to 20 s so anything this test left pending finishes before the
        // next test starts.
        idle(20000);
    }

    private static List<String> toList(JSONObject o) {
        List<String> names = new ArrayList<>();
        o.keys().forEachRemaining(names::add);
        return names;
    }

    @Test
    public void interstitialShowsThenHidesAndShowsAgain() throws Exception {
        start(ADMOB);
        at(PluginConfig.INTERSTITIAL_MODE.RANDOM, IAd.AD_POS.GAME_PASSLEVEL);
        // One request gives exactly one show followed by one hide.
        assertEquals(List.of("show", "hide"), heard);
        assertTrue(logged("AdMob", "interstitial shown: unit-1"));
        at(PluginConfig.INTERSTITIAL_MODE.RANDOM, IAd.AD_POS.GAME_PASSLEVEL);
        assertEquals(List.of("show", "hide", "show", "hide"), heard);

        ConnectivityManager network = (ConnectivityManager) game.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network makes the device look offline.
        Shadows.shadowOf(network).setActiveNetworkInfo(null);
        at(PluginConfig.INTERSTITIAL_MODE.RANDOM, IAd.AD_POS.GAME_PASSLEVEL);
        Shadows.shadowOf(network).setActiveNetworkInfo(online);
        at(PluginConfig.INTERSTITIAL_MODE.RANDOM, IAd.AD_POS.GAME_PASSLEVEL);
        // Six entries, not eight: the offline request added no events, and the request after
        // reconnecting did.
        assertEquals(List.of("show", "hide", "show", "hide", "show", "hide"), heard);
    }

    @Test
    public void aFailedNetworkFallsBackToAdmobThenToTheSelfAd() throws Exception {
        start(ADMOB, CHARTBOOST);
        // The Chartboost request now fails with NO_AD_FOUND, so the manager has to fall back.
        Chartboost.fill = false;
        at(PluginConfig.INTERSTITIAL_MODE.CHARTBOOST, IAd.AD_POS.GAME_PASSLEVEL);
        assertEquals(List.of("show", "hide"), heard);
        assertTrue(logged("AdMob", "interstitial shown"));
        // AdMob covered the failure, so no self ad was laid over the content.
        assertNull(selfAd());

        PublisherInterstitialAd.fill = false;
        at(PluginConfig.INTERSTITIAL_MODE.CHARTBOOST, IAd.AD_POS.GAME_PASSLEVEL);
        // With both networks empty, the self ad is the last resort.
        assertNotNull(selfAd());

        // Without AdMob, the failed network falls back to the self ad at once; the network's
        // answers come at once, so the looper is stepped a bounded number of times.
        Facade.Instance().getProperties().remove(ADMOB[0]);
        // Chartboost's ids stay in the properties and its fill flag stays false, so this launch
        // sees only the failing network.
        start();
        PluginConfig.setSetting(game.get(), PluginConfig.SETTING_IDX.PASSLEVEL_AD, PluginConfig.INTERSTITIAL_MODE.CHARTBOOST);
        InterstitialAdManager.getInstance().setPosition(listener, IAd.AD_POS.GAME_PASSLEVEL);
        for (int i = 0; i < 20 && selfAd() == null; i++) {
            ShadowLooper.runMainLooperOneTask();
        }
        assertNotNull(selfAd());
    }

    @Test
    public void selfAdShowsClosesRatesAndIsTracked() throws Exception {
        start(ADMOB);
        at(PluginConfig.INTERSTITIAL_MODE.MY, IAd.AD_POS.GAME_PASSLEVEL);
        ViewGroup ad = selfAd();
        // In this mode the self ad has no Exit button; that button belongs to the exit ad.
        assertNull(button(ad, "Exit"));
        assertEquals(List.of("show"), heard);
        assertTrue(logged("MobclickAgent", "GAME_PASSLEVEL MYAD_SHOW"));
        // A click is reported to the listener and tracked as MYAD_CLICK, but the ad stays open.
        button(ad, "More Games").performClick();
        assertTrue(logged("MobclickAgent", "GAME_PASSLEVEL MYAD_CLICK"));
        button(ad, "Close").performClick();
        // Closing detaches the view and ends the list with a hide.
        assertNull(ad.getParent());
        assertEquals(List.of("show", "click", "hide"), heard);

        at(PluginConfig.INTERSTITIAL_MODE.MYAD_FULL, IAd.AD_POS.GAME_PASSLEVEL);
        button(selfAd(), "Rate").performClick();
        // Rate opens the store page for the game's own package.
        assertEquals("market://details?id=com.rensavio.topgame.SoapBubbles",
                Shadows.shadowOf(game.get()).getNextStartedActivity().getDataString());
        // Rating also closes the ad.
        assertNull(selfAd());

        // After AdManager is initialised with nulls, the self ad can no longer be shown, and the
        // request below is tracked as MYAD_FAILED.
        AdManager.getInstance().init(null, null);
        at(PluginConfig.INTERSTITIAL_MODE.MY, IAd.AD_POS.GAME_PASSLEVEL);
        assertTrue(logged("MobclickAgent", "GAME_PASSLEVEL MYAD_FAILED"));
    }

    @Test
    public void backKeyShowsTheExitAd() throws Exception {
        NewActivity activity = start(ADMOB);
        // Only the key-down event is sent; the half second of idling lets the exit ad appear.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle(500);
        assertNotNull(button(selfAd(), "Exit"));
    }

    @Test
    public void otherModesShowTheirPages() throws Exception {
        start(ADMOB);
        // A loopback address, so the page never leaves the machine.
        PluginConfig.CONF_MORE_URL = "http://127.0.0.1:9/more";
        at(PluginConfig.INTERSTITIAL_MODE.MESSAGEBOX, IAd.AD_POS.GAME_PASSLEVEL);
        AlertDialog box = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to see more games?", Shadows.shadowOf(box).getMessage().toString());
        // Accepting the box reports a click only; this mode sends no show or hide.
        box.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(100);
        assertEquals(List.of("click"), heard);

        PluginConfig.HLAD_URL = "http://127.0.0.1:9/ad";
        // The web page is tracked with its URL and opened in a dialog whose first content view is
        // a WebView.
        at(PluginConfig.INTERSTITIAL_MODE.WEBVIEW, IAd.AD_POS.GAME_PASSLEVEL);
        assertTrue(logged("MobclickAgent", "GAME_PASSLEVEL http://127.0.0.1:9/ad"));
        ViewGroup page = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        assertEquals("http://127.0.0.1:9/ad", Shadows.shadowOf((WebView) page.getChildAt(0)).getLastLoadedUrl());

        // This mode starts HlFrontActivity instead of showing anything over the game.
        at(PluginConfig.INTERSTITIAL_MODE.HL_FRONT, IAd.AD_POS.GAME_PASSLEVEL);
        Intent front = Shadows.shadowOf(game.get()).getNextStartedActivity();
        assertEquals(HlFrontActivity.class.getName(), front.getComponent().getClassName());

        // Cleared so this part starts from no recorded events.
        heard.clear();
        at(PluginConfig.INTERSTITIAL_MODE.SOLO_AD, IAd.AD_POS.GAME_PASSLEVEL);
        assertTrue(logged("AdMob", "interstitial shown"));
    }

    @Test
    public void nativeAdActivityShowsItsUnitThenCloses() throws Exception {
        // NaActivity reads these two properties when it starts.
        start(ADMOB, new String[] { "native_ad_type", "5", "native_ad_time", "1000" });
        NaActivity na = Robolectric.buildActivity(NaActivity.class).setup().get();
        // After 900 ms, which is still under native_ad_time, the activity is kept open.
        idle(900);
        assertFalse(na.isFinishing());
        // At 1200 ms, which is past the 1000 ms limit, the AdMob unit has been shown and the
        // activity is finishing.
        idle(300);
        assertTrue(logged("AdMob", "interstitial shown"));
        assertTrue(na.isFinishing());
    }

    @Test
    public void settingsKeepEachModeAndWeightsPickOnlyWeightedUnits() throws Exception {
        NewActivity activity = start();
        // Each mode must survive a write and a read of the EXIT_AD slot.
        for (PluginConfig.INTERSTITIAL_MODE mode : PluginConfig.INTERSTITIAL_MODE.values()) {
            PluginConfig.setSetting(activity, PluginConfig.SETTING_IDX.EXIT_AD, mode);
            // Dropping the held settings forces getSetting to read back what was stored.
            PluginConfig.CONF_SETTING = null;
            assertEquals(mode, PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.EXIT_AD)));
        }
        // Raw value 14 maps to RANDOM.
        assertEquals(PluginConfig.INTERSTITIAL_MODE.RANDOM, PluginConfig.INTERSTITIAL_MODE.valueOf(14));
        PluginConfig.setSetting(activity, PluginConfig.SETTING_IDX.EXTRA_AD, PluginConfig.INTERSTITIAL_MODE.FACEBOOK);
        // Writing EXTRA_AD leaves the PUSH slot at 2.
        assertEquals(2, PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.PUSH));
        assertEquals(PluginConfig.INTERSTITIAL_MODE.FACEBOOK, PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig.getSetting(activity, PluginConfig.SETTING_IDX.EXTRA_AD)));
        // Index 1 is the only nonzero weight, so every one of the 50 draws must pick it.
        for (int i = 0; i < 50; i++) {
            assertEquals(1, com.h.a.z.u.u.CommonUtil.fetchInRating(new float[] { 0f, .3f, 0f }));
        }
    }

    @Test
    public void lifecycleReachesTheEnabledUnits() throws Exception {
        // Gives the AdColony and Facebook units their ids, so the activity's lifecycle reaches
        // them.
        start(new String[] { "adcolony_appid", "ac-app", "adcolony_zone", "zone-1", "facebook_placementid", "fb-1" });
        // Pausing and resuming the activity is passed on to AdColony.
        game.pause();
        assertTrue(AdColony.paused);
        game.resume();
        assertFalse(AdColony.paused);
        at(PluginConfig.INTERSTITIAL_MODE.FACEBOOK, IAd.AD_POS.GAME_PASSLEVEL);
        assertTrue(logged("FacebookAds", "interstitial shown: fb-1"));
        // Destroying the activity destroys the Facebook unit that was shown.
        game.pause().stop().destroy();
        assertTrue(logged("FacebookAds", "destroyed fb-1"));
    }
}
