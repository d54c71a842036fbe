/*
 * Forwards share results through UnityMassager: success sends facebookShareSuccess with the
 * current user info, and failure sends facebookShareFailure with an empty payload.
 */
package com.sdk.facebook;

import com.h.a.z.u.u.UnityMassager;

final class FacebookShareListener implements FacebookHelper.IShareHandler {
    @Override
    public void onSuccess() {
        UnityMassager.Send("facebookShareSuccess", Facebook4Unity.getUserInfo());
    }

    @Override
    public void onError(String error) {
        // The error text is dropped, so the receiver only learns that the share failed.
        UnityMassager.Send("facebookShareFailure", "");
    }
}
