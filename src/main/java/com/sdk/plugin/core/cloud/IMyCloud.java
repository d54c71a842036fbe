package com.sdk.plugin.core.cloud;

/**
 * The types through which the cloud answers its callers.
 */
public interface IMyCloud {
	enum CONTACT_TYPE {
		EMAIL, PHONE
	}

	enum LANG_CODE {
		EN, ZH
	}

	interface OnDataLoadedListener {
		void onSuccess(String result);

		void onFailure(String result);
	}

	interface OnVerifiedListener {
		/**
		 * This also answers yes/no questions, such as whether there is new mail.
		 */
		void onVerified(boolean verified);
	}
}
