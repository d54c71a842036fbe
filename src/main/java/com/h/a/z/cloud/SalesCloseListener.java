/*
 * Handles the close button by emptying the shared sales layout and setting it to GONE. The layout
 * stays attached to the window, so the next sale popup reuses it.
 */
package com.h.a.z.cloud;

import android.view.View;
import android.view.View.OnClickListener;

class SalesCloseListener implements OnClickListener {
	final SalesDisplayTask sales;
	SalesCloseListener(SalesDisplayTask _sales) {
		sales = _sales;
	}
	
	@Override
	public void onClick(View arg0) {
		sales.cloud.salesLayout.removeAllViews();
		sales.cloud.salesLayout.setVisibility(View.GONE);
	}
}
