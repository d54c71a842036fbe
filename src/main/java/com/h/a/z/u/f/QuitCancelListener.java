/*
 * Whichever button this is attached to, a click finishes the adaptor's activity and then ends the
 * whole process.
 */
package com.h.a.z.u.f;

import android.content.DialogInterface;

class QuitCancelListener implements DialogInterface.OnClickListener {

	final QuitDialogListener parent;

	QuitCancelListener(QuitDialogListener parent) {
	    this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
	    parent.adaptor.context.finish();
	    System.exit(0);
	}
}
