/*
 * Gives payment adaptors default behaviour so subclasses override only what they need. onCreate or
 * setContext stores the activity, and onQuit hands it to the quit dialog together with a
 * QuitDialogListener wrapping this adaptor. The result callback is static, so every adaptor shares
 * it.
 */
package com.h.a.z.u.f;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.cloud.Facade;

import org.json.JSONObject;

public abstract class AbsPaymentAdaptor implements IPaymentAdaptor {
	
	/**
	 * the callback that receives the payment results
	 */
	protected static IPaymentResult callback;
	
	/**
	 * Returns whatever setCallback stored last, or null if it was never called.
	 */
	public static IPaymentResult getCallback() {
		return callback;
	}
	public static void setCallback(IPaymentResult callback) {
		AbsPaymentAdaptor.callback = callback;
	}
	protected JSONObject paymentInfo;
	protected int adaptorType = 0;
	protected Activity context;

	@Override
	public void doBilling(int productId) {
		// Passes dialog setting 1 and no custom message to the three-argument form, which is empty
		// here.
		doBilling (productId , 1 , null);
	}

	@Override
	public void doBilling(int productId , int dialogBoxSetting ,String customMessage) {
	}
	
	@Override
	public JSONObject getPaymentInfo() {
		return paymentInfo;
	}
	
	@Override
	public int getType() {
		return adaptorType;
	}
	
	/**
	 * Without an override, every product counts as purchased.
	 */
	@Override
	 public boolean isBillingPurchased(int productId){
		return true;
	}
	
	@Override
	 public boolean isBillingSupported(){
		return true;
	}
	
	@Override
	 public boolean isMusicOn(){
		return true;
	}
	 
	@Override
	public boolean moreGame(){
		return false;
	}

	@Override
	public boolean onActivityResult(int requestCode, int resultCode, Intent data){
		return false;
	}

	@Override
	public boolean onCreate(Activity activity, JSONObject configData) {
		this.context = activity;
		this.paymentInfo = configData;
		return true;
	}

	@Override
	public void onDestroy(){
	}

	@Override
	public void onPause() {
	};

	@Override
	public boolean onQuit(){
		// Needs context set first, by onCreate or setContext, because the dialog is shown on it.
		Facade.showQuitDlg(context, new QuitDialogListener(this));
		return false;
	}

	@Override
	public void onResume(){
	};

	@Override
	public void onStart(){
	}

	@Override
	public void onStop(){
	}
	
	@Override
	public void setContext(Activity context) {
		this.context = context;
	}
}
