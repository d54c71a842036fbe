package com.h.a.z.u.f;

import android.content.DialogInterface;

/**
 * Sends the quit dialog's positive button to QuitConfirmListener and the other to
 * QuitCancelListener.
 */
class QuitDialogListener implements DialogInterface.OnClickListener {
	final AbsPaymentAdaptor adaptor;

	QuitDialogListener(AbsPaymentAdaptor adaptor) {
		this.adaptor = adaptor;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Only the positive button counts as quit; any other value of which cancels.
		if (which == DialogInterface.BUTTON_POSITIVE) {
			new QuitConfirmListener(this).onClick(dialog, which);
		} else {
			new QuitCancelListener(this).onClick(dialog, which);
		}
	}
}
