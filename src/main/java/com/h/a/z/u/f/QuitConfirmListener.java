/*
 * Same as the cancel listener: a click finishes the adaptor's activity, then System.exit(0) ends
 * the process.
 */
package com.h.a.z.u.f;

import android.content.DialogInterface;

class QuitConfirmListener implements DialogInterface.OnClickListener {

	final QuitDialogListener parent;
	QuitConfirmListener(QuitDialogListener parent) {
	    this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    parent.adaptor.context.finish();
	    System.exit(0);
	}
}
