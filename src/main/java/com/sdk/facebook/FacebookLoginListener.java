/*
 * Forwards login results through UnityMassager: success sends facebookLoginSuccess with the
 * current user info, and failure sends facebookLoginFailure with an empty payload.
 */
package com.sdk.facebook;

import com.h.a.z.u.u.UnityMassager;

final class FacebookLoginListener implements FacebookHelper.ILoginHandler {
    @Override
    public void onSuccess() {
        UnityMassager.Send("facebookLoginSuccess", Facebook4Unity.getUserInfo());
    }

    @Override
    public void onError(String error) {
        // The error text is dropped, so the receiver only learns that the login failed.
        UnityMassager.Send("facebookLoginFailure", "");
    }
}
