/*
 * Stands in for the Facebook integration with static methods that mostly show a toast naming the
 * call instead of contacting Facebook. Identity getters return fixed test strings or null, and
 * lifecycle hooks other than onCreate and onDestroy do nothing. The login, share and invite
 * setters only store their handler in static fields that no method here calls.
 */
package com.sdk.facebook;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.u.CommonUtil;

import org.json.JSONObject;

public final class FacebookHelper {
    /**
     * Constant false, so callers that check it can treat Facebook as unavailable.
     */
    public static final boolean valid = false;

    private static Activity activity;
    private static JSONObject config;

    public static void onCreate(Activity activity, JSONObject config) {
        // The activity ends up as the argument either way, and config is replaced on every call,
        // even with the same activity.
        if (FacebookHelper.activity != activity) FacebookHelper.activity = activity;

        FacebookHelper.config = config;
    }

    public static void onDestroy() {
        CommonUtil.Toast("Facebook onDestroy");
    }

    public static void onResume() {
    }

    public static void onPause() {
    }

    /**
     * Puts the separator only between items: {"a","b","c"} with "," gives "a,b,c", one item gives
     * itself, and an empty array gives "".
     */
    static String join(String[] parts, String separator) {
        if (parts.length == 0) return "";
        StringBuilder builder = new StringBuilder();
        int i;
        // Stops before the last item so no separator trails, leaving i at the last index for the
        // final append.
        for (i = 0; i < parts.length - 1; i++)
            builder.append(parts[i] + separator);
        return builder.toString() + parts[i];
    }

    public static void logEvent(String evt) {
        CommonUtil.Toast("Facebook logEvent : " + evt);
    }

    /**
     * Called with no params, dat is an empty array and the message ends with "params = ".
     */
    public static void logEvent(String evt, String... dat) {
        CommonUtil.Toast("Facebook logEvent : " + evt + ", params = " + join(dat, ","));
    }

    public static void logEvent(String evt, double value) {
        CommonUtil.Toast("Facebook logEvent : " + evt + ", value = " + value);
    }

    public static void logEvent(String evt, double value, String... dat) {
        CommonUtil.Toast("Facebook logEvent : " + evt + ", value = " + value + ", params = " + join(dat, ","));
    }

    /**
     * The amount is shown with a dollar sign whatever currency is meant; the overload below shows
     * the code instead.
     */
    public static void logPurchase(double amount) {
        CommonUtil.Toast("Facebook logPurchase : $" + amount);
    }

    public static void logPurchase(double amount, String currency) {
        CommonUtil.Toast("Facebook logPurchase : " + amount + ", currencyCode = " + currency);
    }

    public static void send() {
        CommonUtil.Toast("Facebook send");
    }

    public static void send(String message) {
        CommonUtil.Toast("Facebook send " + message);
    }

    /**
     * The arguments are ignored and only the action name is shown, as in the challenge, invite and
     * share overloads.
     */
    public static void send(String caption, String description, String imageUrl, String title) {
        CommonUtil.Toast("Facebook send");
    }

    public static void challenge() {
        CommonUtil.Toast("Facebook challenge");
    }

    public static void challenge(String message, String title) {
        CommonUtil.Toast("Facebook challenge");
    }

    public static void invite() {
        CommonUtil.Toast("Facebook invite");
    }

    public static void invite(String caption, String description) {
        CommonUtil.Toast("Facebook invite");
    }

    public static void share() {
        CommonUtil.Toast("Facebook share");
    }

    public static void share(String caption, String description, String imageUrl, String title) {
        CommonUtil.Toast("Facebook share");
    }

    public static void login() {
        CommonUtil.Toast("Facebook login");
    }

    /**
     * Fixed values whether or not anyone logged in; getIcon and getLink return null, so callers
     * must handle a missing picture or link.
     */
    public static String getId() {
        return "Test_fb_id";
    }

    public static String getName() {
        return "Test_fb_name";
    }

    public static String getIcon() {
        return null;
    }

    public static String getLink() {
        return null;
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Written only by the setters below and read by no method in this class.
     */
    static ILoginHandler loginHandler;
    static IShareHandler shareHandler;
    static IInviteHandler inviteHandler;

    public static void setLoginHandler(ILoginHandler handler) {
        loginHandler = handler;
    }

    /**
     * Each handler has a success callback without data and an error callback with a message.
     */
    public interface ILoginHandler {
        void onSuccess();
        void onError(String error);
    }

    public static void setShareHandler(IShareHandler handler) {
        shareHandler = handler;
    }

    public interface IShareHandler {
        void onSuccess();
        void onError(String error);
    }

    public static void setInviteHandler(IInviteHandler handler) {
        inviteHandler = handler;
    }

    public interface IInviteHandler {
        void onSuccess();
        void onError(String error);
    }
}
