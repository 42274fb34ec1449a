/*
 * Outer holder for the receiver. The install broadcast reaches it through the ad platform's
 * receiver multiplexer, between the push and Tag Manager receivers, as TrackingTest checks.
 */
package com.ads.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class InstallReferrer {

	/**
	 * Keeps the install broadcast's referrer in the "InstallReferrer" preferences.
	 */
	public static class Receiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A missing extra puts null, which removes the key; apply writes in the background.
			context.getSharedPreferences("InstallReferrer", Context.MODE_PRIVATE).edit()
					.putString("referrer", intent.getStringExtra("referrer")).apply();
		}
	}
}
