/*
 * Builds and shows a sale popup over the activity. It inflates a layout found by name and centres
 * it in a RelativeLayout kept on the IvyCloud, which is created once and added to the window only
 * while it has no parent. It plays a scale-in animation and records "SALES_SHOW". It then starts a
 * one-second countdown through SalesCountdownTimerTask, loads the sale image from a file, and
 * wires the image to SalesClickListener and the close button to SalesCloseListener. The layout,
 * its parameters and the timer live on the cloud, so each new sale reuses or replaces them.
 */
package com.h.a.z.cloud;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.h.a.z.u.f.IPaymentResult;

import java.util.Timer;
import java.util.TimerTask;

/**
 * run() creates and changes views, so Android requires it to run on the activity's UI thread.
 */
class SalesDisplayTask implements Runnable {
	final IvyCloud cloud;
	
	final Activity activity;
	final int salesId;
	// end time of the sale, in seconds
	final int endTime;
	final String imagePath;
	/**
	 * A value of 1 makes a click report productId through the cloud's salesCallback; any other
	 * value starts billing for productId.
	 */
	final int actionType;
	final int productId;
	/**
	 * Called through PaymentCallbackWrapper when billing started from this popup ends.
	 */
	final IPaymentResult paymentCallback;
	SalesDisplayTask(final IvyCloud _cloud, Activity _activity, int _salesId, int _endTime, String _imagePath, int _actionType, int _productId, IPaymentResult _callback) {
		cloud	= _cloud;
		
		activity	= _activity;
		salesId		= _salesId;
		endTime		= _endTime;
		imagePath	= _imagePath;
		actionType	= _actionType;
		productId	= _productId;
		paymentCallback	= _callback;
	}
	
	@Override
	public void run() {
		// Any failure here, such as a missing resource, is only printed, so the popup may be left
		// half built.
		try {
			Resources resources 	= activity.getResources();
			final String packageName = activity.getPackageName();
			// The layout and the ids below are looked up by name in the app's own package, so the
			// app has to include them.
			FrameLayout frameLayout = (FrameLayout) activity.getLayoutInflater().inflate(resources.getIdentifier("i_vy_ad_sales", "layout", packageName), null);
			
			if (cloud.salesLayout == null) {
				if (cloud.salesWindowParams == null) {
					cloud.salesWindowParams = new LayoutParams();
				}
				cloud.salesLayout = new RelativeLayout(activity);
			}
			cloud.salesLayout.setClickable(true);
			
			cloud.salesContentParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			
			// Only a layout without a parent is added to the window; after that the same layout is
			// reused.
			if (cloud.salesLayout.getParent() == null) {
				activity.getWindow().addContentView(cloud.salesLayout, cloud.salesWindowParams);
			}
			
			// The previous popup's views are cleared first, so the layout holds only this sale's
			// content.
			cloud.salesLayout.removeAllViews();
			
			cloud.salesContentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			cloud.salesLayout.addView(frameLayout, cloud.salesContentParams);
			
			cloud.salesLayout.bringToFront();
			
			cloud.salesLayout.bringChildToFront(frameLayout);
			
			cloud.salesLayout.setVisibility(View.VISIBLE);
	        {
	            // Scales from half size to full size around the view's centre over 300 ms, with an
	            // overshoot. fillAfter keeps the final full size once the animation ends.
	            ScaleAnimation animation = new ScaleAnimation(0.5f, 1.f, 0.5f, 1.f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
	            animation.setDuration(300);
	            animation.setFillAfter(true);
	            animation.setInterpolator(new OvershootInterpolator());
	            
				// A view tagged "_animation" inside the layout gets the animation if one exists;
				// otherwise the whole layout animates.
				View view = cloud.salesLayout.findViewWithTag("_animation");
				if (view != null) {
					view.startAnimation(animation);
				} else {
					cloud.salesLayout.startAnimation(animation);
				}
	        }
			
			Facade.Instance().trackEvent("SALES_SHOW", salesId+"", 0L);
			TextView tvLeftTime	= (TextView) frameLayout.findViewById(resources.getIdentifier("i_vy_sales_lefttime", "id", packageName));
			final boolean isChinese	= (Facade.getLangCode().startsWith("zh"));
			
	    	// A new timer replaces the field each time; an older sale's timer is cancelled first.
	    	if (cloud.salesTimer != null) {
	    		cloud.salesTimer.cancel();
	    	}
	    	cloud.salesTimer = new Timer();
	    	
	    	TimerTask task = new SalesCountdownTimerTask(this, cloud.salesTimer, tvLeftTime, isChinese);
	    	// The task first runs with no delay and then every 1000 ms, so the countdown text
	    	// appears at once.
	    	cloud.salesTimer.schedule(task, 0, 1000);
			
			ImageView dialogAdImageView = (ImageView) frameLayout.findViewById(resources.getIdentifier("i_vy_ad_image_view", "id", packageName));
			// An image that cannot be read leaves the view without a picture; its listeners are still
			// set.
			dialogAdImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath));
			dialogAdImageView.setClickable(true);
			dialogAdImageView.setOnClickListener(new SalesClickListener(this));
			
			// The close button is searched for in the whole sales layout, which at this point
			// holds only this frameLayout.
			View closeButton = cloud.salesLayout.findViewById(resources.getIdentifier("i_vy_ad_close_button", "id", packageName));
			closeButton.setClickable(true);
			closeButton.setOnClickListener(new SalesCloseListener(this));
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
