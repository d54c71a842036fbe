package com.h.a.z.u.f;

import android.content.DialogInterface;

class QuitConfirmListener implements DialogInterface.OnClickListener {

	final QuitDialogListener parent;
	QuitConfirmListener(QuitDialogListener quitdialoglistener) {
	    this.parent = quitdialoglistener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
	    // Finishes the activity, then ends the whole process rather than leaving it running in the
	    // background.
	    parent.adaptor.context.finish();
	    System.exit(0);
	}
}
