/*
 * Tests the Facebook helpers against an empty Activity that is given to Facade before each test.
 * Each helper call shows a toast whose text names the call and its arguments, and getId and
 * getName return fixed test values. The Unity bridge returns the user as JSON, and its login and
 * share listeners log SDK calls under the Unity tag in the order they fire.
 */
package com.sdk.facebook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.h.a.z.cloud.Facade;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
    @Before
    public void start() {
        // The helpers need this context to show their toasts.
        Facade.Instance().initContext(Robolectric.buildActivity(Activity.class).setup().get());
    }

    /**
     * Idles after the call so anything it posted to the main looper runs before the latest toast
     * is read.
     */
    private static String toast(Runnable call) {
        call.run();
        ShadowLooper.idleMainLooper();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void eachCallShowsItsToast() {
        assertEquals("Facebook logEvent : level, params = a,b", toast(() -> FacebookHelper.logEvent("level", "a", "b")));
        assertEquals("Facebook logPurchase : 1.5, currencyCode = USD", toast(() -> FacebookHelper.logPurchase(1.5, "USD")));
        assertEquals("Facebook send hi", toast(() -> FacebookHelper.send("hi")));
        assertEquals("Facebook challenge", toast(FacebookHelper::challenge));
        assertEquals("Facebook invite", toast(FacebookHelper::invite));
        assertEquals("Facebook share", toast(FacebookHelper::share));
        assertEquals("Facebook login", toast(FacebookHelper::login));
        assertEquals("Test_fb_id", FacebookHelper.getId());
        assertEquals("Test_fb_name", FacebookHelper.getName());
    }

    @Test
    public void unityHearsTheUserInfo() throws Exception {
        JSONObject info = new JSONObject(Facebook4Unity.getUserInfo());
        assertEquals("Test_fb_id", info.getString("id"));
        assertEquals("Test_fb_name", info.getString("name"));
        new FacebookLoginListener().onSuccess();
        new FacebookShareListener().onError("no network");
        // Log lines are read by index, so login must run before share; login sends the user JSON.
        assertTrue(ShadowLog.getLogsForTag("Unity").get(0).msg.startsWith("SDK.facebookLoginSuccess({\"id\":\"Test_fb_id\""));
        // The share failure call drops the error text.
        assertEquals("SDK.facebookShareFailure()", ShadowLog.getLogsForTag("Unity").get(1).msg);
    }
}
