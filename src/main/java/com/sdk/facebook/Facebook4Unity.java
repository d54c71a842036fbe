package com.sdk.facebook;

import org.json.JSONObject;

/**
 * What the Unity side is told of the Facebook user.
 */
public final class Facebook4Unity {
    private Facebook4Unity() {
    }

    /**
     * The user's id, name, icon and link as a JSON text; an unknown value is null.
     */
    public static String getUserInfo() {
        JSONObject info = new JSONObject();
        try {
            // wrap turns a null value into JSONObject.NULL. A plain null would drop the key, but
            // this way the key stays in the text with a null value.
            info.put("id", JSONObject.wrap(FacebookHelper.getId()));
            info.put("name", JSONObject.wrap(FacebookHelper.getName()));
            info.put("icon", JSONObject.wrap(FacebookHelper.getIcon()));
            info.put("link", JSONObject.wrap(FacebookHelper.getLink()));
        } catch (Exception e) {
            // After an error, the text still holds the keys put before it.
            e.printStackTrace();
        }
        return info.toString();
    }
}
