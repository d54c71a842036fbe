package com.h.a.z.u.f;

import android.content.DialogInterface;

class QuitCancelListener implements DialogInterface.OnClickListener {

	final QuitDialogListener parent;

	QuitCancelListener(QuitDialogListener quitdialoglistener) {
	    this.parent = quitdialoglistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	    // Cancel also finishes the activity and ends the process, the same as confirm.
	    parent.adaptor.context.finish();
	    System.exit(0);
	}
}
