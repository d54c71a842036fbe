/*
 * Ends the NaActivity screen through the static NaActivity.closeActivity when its ad fails or
 * hides; clicks and shows are ignored.
 */
package com.h.ads.ad;

/**
 * Closes NaActivity once its ad fails or hides.
 */
class BannerFallbackListener implements IAdListener {
	final NaActivity activity;

	BannerFallbackListener(NaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClick(Object... params) {
	}

	@Override
	public void onAdFailed(Object... params) {
		NaActivity.closeActivity();
	}

	@Override
	public void onAdHide(Object... params) {
		NaActivity.closeActivity();
	}

	@Override
	public void onAdShow(Object... params) {
	}
}
