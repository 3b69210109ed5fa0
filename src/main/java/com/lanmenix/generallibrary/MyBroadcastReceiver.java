/*
 * Checks whether a companion package is signed with the same certificate as this app. If it is,
 * the check records in the default preferences that ads are off, and the receiver also applies
 * that to the running app's config.
 */
package com.lanmenix.generallibrary;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.preference.PreferenceManager;

public class MyBroadcastReceiver extends BroadcastReceiver {
	// turns ads off when the support app is signed with the same key
	@Override
	public void onReceive(Context context, Intent intent) {
		// The cast that follows requires the application object to be an AppLock.
		if (changeAds(context)) {
			((AppLock) context.getApplicationContext()).getConfig().setUseAds(false);
		}
	}

	/**
	 * Returns true only on SIGNATURE_MATCH. A missing companion package or differing signatures
	 * leaves the preferences untouched and returns false.
	 */
	public static boolean changeAds(Context context) {
		boolean theChangeOccurred = false;
		PackageManager packageManager = context.getApplicationContext().getPackageManager();
		String packageName = context.getResources().getString(Constants.PACKAGE);
		String praise = "com.lanmenix.support";
		int rc = packageManager.checkSignatures(packageName, praise);
		if (rc == PackageManager.SIGNATURE_MATCH) {
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(context);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("use_ads", false).commit();
			theChangeOccurred = true;
		}
		return theChangeOccurred;
	}
}
