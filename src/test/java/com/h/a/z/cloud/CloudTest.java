/*
 * Robolectric tests of the cloud facade against a local GameServer: each test points PluginConfig
 * at the server, initialises the facade with a fresh activity, fires a request and reads what the
 * caller heard from a blocking queue, while param reads form fields of the last request the server
 * received. Tests change static PluginConfig flags, the load timeout and the default locale, and
 * these are reset after each test because static values outlive it.
 */
package com.h.a.z.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.f.AbsPaymentAdaptor;
import com.h.a.z.u.f.IPaymentResult;
import com.rensavio.topgame.SoapBubbles.NewActivity;
import com.rensavio.topgame.SoapBubbles.R;
import com.sdk.plugin.core.cloud.IMyCloud.CONTACT_TYPE;
import com.sdk.plugin.core.cloud.IMyCloud.LANG_CODE;
import com.sdk.plugin.core.cloud.IMyCloud.OnDataLoadedListener;
import com.sdk.plugin.core.cloud.IMyCloud.OnVerifiedListener;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CloudTest {
    /** What a caller hears, in order. */
    static final class Heard implements OnDataLoadedListener, OnVerifiedListener, IPaymentResult {
        /**
         * Every callback appends a prefixed string, so one queue records successes, failures,
         * verifications and payment outcomes in arrival order.
         */
        final BlockingQueue<String> results = new LinkedBlockingQueue<>();
        public void onSuccess(String r) { results.add("ok:" + r); }
        public void onFailure(String r) { results.add("fail:" + r); }
        public void onVerified(boolean v) { results.add("verified:" + v); }
        public void onCancel(int p, Object... a) { results.add("cancel:" + p); }
        public void onFailure(int p, Object... a) { results.add("unpaid:" + p); }
        public void onSuccess(int p, Object... a) { results.add("paid:" + p); }
        public void onTimesOut(int p, Object... a) { results.add("timeout:" + p); }

        /**
         * Waits up to five seconds and returns null on timeout, so a missing callback fails the
         * next assertEquals instead of hanging.
         */
        String next() throws InterruptedException {
            return results.poll(5, TimeUnit.SECONDS);
        }
    }

    final Heard heard = new Heard();
    GameServer server;
    Activity activity;

    @Before
    public void startServer() throws Exception {
        server = new GameServer();
        PluginConfig.CLOUD_API_URL = server.url("/api");
        // Rank features start on; failuresReachTheCaller turns them off to provoke an error code.
        PluginConfig.HAS_RANK = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        Facade.Instance().initContext(activity);
    }

    @After
    public void stopServer() {
        server.stop();
        // Puts the static flags back to off and the timeout back to 30 seconds so the next test
        // starts from the same values.
        PluginConfig.HAS_RANK = PluginConfig.HAS_PAYMENT = false;
        PluginConfig.LOAD_TIME_OUT = 30000;
        Locale.setDefault(Locale.US);
    }

    private String param(String name) {
        // Reads the newest entry in server.received, so it is called only after heard.next()
        // confirms the request was answered.
        return server.received.get(server.received.size() - 1).get(name);
    }

    @Test
    public void leaderboardRowsForOneTagAndForAll() throws Exception {
        server.replies.put("rank:week", "[week rows]");
        server.replies.put("rank", "[all rows]");
        Facade.Instance().requestLeaderBoardsData("week", 0, 9, heard);
        assertEquals("ok:[week rows]", heard.next());
        assertEquals("9", param("end"));
        assertTrue(param("uid").length() > 10);
        Facade.Instance().requestAllLeaderBoardsData(0, 9, heard);
        assertEquals("ok:[all rows]", heard.next());
    }

    @Test
    public void leaderboardTitlesForOneTagAndAll() throws Exception {
        server.replies.put("title:week", "Weekly");
        server.replies.put("title", "{\"week\":\"Weekly\",\"day\":\"Daily\"}");
        Facade.Instance().requestLeaderBoardsTitle("week", "en", heard);
        assertEquals("ok:Weekly", heard.next());
        Facade.Instance().requestAllLeaderBoardsTitles("en", heard);
        assertEquals("ok:{\"week\":\"Weekly\",\"day\":\"Daily\"}", heard.next());
        // param sees the last request, the all-titles one, so this shows lang is sent there too.
        assertEquals("en", param("lang"));
    }

    @Test
    public void leaderboardCount() throws Exception {
        server.replies.put("count", "3");
        Facade.Instance().requestLeaderBoardsCount("week", heard);
        assertEquals("ok:3", heard.next());
    }

    @Test
    public void mailListVerifyAndNewMailCheck() throws Exception {
        server.mails = new JSONArray("[{\"id\":7,\"text\":\"hi\"}]");
        server.mailVersion = 2;
        Facade.Instance().requestMail(0, 9, heard);
        assertEquals("ok:[{\"id\":7,\"text\":\"hi\"}]", heard.next());
        // The server's mail version is 2 and the check answers false; param shows the client sent
        // version 2, and raising the server to 3 turns the answer to true.
        Facade.Instance().requestHasNewMail(heard);
        assertEquals("verified:false", heard.next());
        assertEquals("2", param("version"));
        server.mailVersion = 3;
        Facade.Instance().requestHasNewMail(heard);
        assertEquals("verified:true", heard.next());
        // Mail id 7 is in the server's list and verifies; id 8 is not and does not.
        Facade.Instance().verifyMail(7, heard);
        assertEquals("verified:true", heard.next());
        Facade.Instance().verifyMail(8, heard);
        assertEquals("verified:false", heard.next());
    }

    @Test
    public void notice() throws Exception {
        server.replies.put("notice", "Hello players");
        Facade.Instance().requestNotice(heard);
        assertEquals("ok:Hello players", heard.next());
    }

    @Test
    public void feedbackSendsContactAndText() throws Exception {
        server.replies.put("feedback", "1");
        Facade.Instance().feedback(CONTACT_TYPE.EMAIL, "a@b.c", "Nice game", heard);
        assertEquals("ok:1", heard.next());
        assertEquals("EMAIL", param("type"));
        assertEquals("a@b.c", param("contact"));
        assertEquals("Nice game", param("data"));
        // A null contact reaches the server with no contact field at all, so param returns null
        // for it.
        Facade.Instance().feedback(CONTACT_TYPE.PHONE, null, "No contact", heard);
        assertEquals("ok:1", heard.next());
        assertEquals(null, param("contact"));
        assertEquals("PHONE", param("type"));
    }

    @Test
    public void failuresReachTheCaller() throws Exception {
        // With rank off, the count request fails with code 10004 and mail verification answers
        // false.
        PluginConfig.HAS_RANK = false;
        Facade.Instance().requestLeaderBoardsCount("week", heard);
        assertEquals("fail:10004", heard.next());
        Facade.Instance().verifyMail(7, heard);
        assertEquals("verified:false", heard.next());
        PluginConfig.HAS_RANK = true;
        // A reply that is not JSON fails with 10002, the same code given below for a stopped
        // server and a silent one.
        server.replies.put("sales", "not json");
        Facade.Instance().requestSales(3, LANG_CODE.EN, true, heard, heard);
        assertEquals("fail:10002", heard.next());
        server.stop();
        Facade.Instance().requestLeaderBoardsCount("week", heard);
        assertEquals("fail:10002", heard.next());
        Facade.Instance().requestHasNewMail(heard);
        assertEquals("verified:false", heard.next());
        // The socket takes connections into its backlog but never replies, so the 300 ms read
        // timeout has to fire.
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            PluginConfig.CLOUD_API_URL = "http://127.0.0.1:" + silent.getLocalPort() + "/api";
            PluginConfig.LOAD_TIME_OUT = 300;
            Facade.Instance().requestLeaderBoardsCount("week", heard);
            assertEquals("fail:10002", heard.next());
        }
    }

    /**
     * Serves a 40x20 PNG and a sales reply whose end is now plus secondsLeft in epoch seconds,
     * then pumps the main looper every 50 ms for up to 100 rounds (five seconds) until the image
     * view is replaced, and idles once more so the popup can settle.
     */
    private View showSale(int secondsLeft, int type) throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        server.files.put("/sale.png", png.toByteArray());
        long end = System.currentTimeMillis() / 1000 + secondsLeft;
        server.replies.put("sales", "{\"end\":" + end + ",\"image\":\"" + server.url("/sale.png") + "\",\"type\":" + type + ",\"product\":5}");
        View old = activity.findViewById(R.id.i_vy_ad_image_view);
        Facade.Instance().requestSales(3, LANG_CODE.EN, true, heard, heard);
        for (int i = 0; i < 100 && activity.findViewById(R.id.i_vy_ad_image_view) == old; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(200);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.i_vy_ad_image_view);
    }

    private String timeLeft() {
        return ((TextView) activity.findViewById(R.id.i_vy_sales_lefttime)).getText().toString();
    }

    /** The overlay that holds the sale. */
    private static View overlay(View image) {
        return (View) image.getParent().getParent();
    }

    @Test
    public void salesPopupCountsDownAndHandsOnItsProduct() throws Exception {
        // 90005 seconds is 1 day, 1 hour and 5 seconds, so the countdown reads 1 days 01:00:0x,
        // with the last digit 0 to 5 depending on how much time has passed.
        View image = showSale(90005, 1), overlay = overlay(image);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertTrue(timeLeft(), timeLeft().matches("Left 1 days 01:00:0[0-5]"));
        image.performClick();
        // With type 1, clicking the image reports product 5 as a plain success and hides the
        // overlay.
        assertEquals("ok:5", heard.next());
        assertEquals(View.GONE, overlay.getVisibility());

        // Type 2 with payment on goes through payment: an end ten seconds in the past shows the
        // Chinese expired text under the China locale, the click reports product 5 as unpaid, and
        // the payment callback set beforehand is back in place afterwards.
        PluginConfig.HAS_PAYMENT = true;
        Facade.Instance().initContext(activity);
        Heard earlier = new Heard();
        Facade.Instance().setPaymentCallback(earlier);
        Locale.setDefault(Locale.CHINA);
        image = showSale(-10, 2);
        assertEquals("已到期！", timeLeft());
        image.performClick();
        assertEquals("unpaid:5", heard.next());
        assertSame(earlier, AbsPaymentAdaptor.getCallback());

        overlay = overlay(showSale(100, 2));
        assertEquals(View.VISIBLE, overlay.getVisibility());
        activity.findViewById(R.id.i_vy_ad_close_button).performClick();
        assertEquals(View.GONE, overlay.getVisibility());

        // A sale ending in one second is replaced by one with 100 seconds left; two seconds later
        // the countdown must still be running, which shows as its text changing within the next
        // 1.1 s.
        showSale(1, 2);
        showSale(100, 2);
        Thread.sleep(2200);
        ShadowLooper.idleMainLooper();
        String left = timeLeft();
        Thread.sleep(1100);
        ShadowLooper.idleMainLooper();
        assertNotEquals(left, timeLeft());

        IvyCloud cloud = new IvyCloud();
        // A display task built directly, with an image the server does not serve, still gets a
        // working close button.
        new SalesDisplayTask(cloud, activity, 4, 0, "missing.png", 2, 5, heard).run();
        cloud.salesLayout.findViewById(R.id.i_vy_ad_close_button).performClick();
        assertEquals(View.GONE, cloud.salesLayout.getVisibility());
    }

    @Test
    public void backKeyAsksBeforeQuittingWhenPaymentIsOn() {
        PluginConfig.HAS_PAYMENT = true;
        // With payment on, the back key in the game activity opens a dialog titled Quit within
        // half a second of looper time.
        NewActivity game = Robolectric.buildActivity(NewActivity.class).setup().get();
        game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals("Quit", Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }
}
