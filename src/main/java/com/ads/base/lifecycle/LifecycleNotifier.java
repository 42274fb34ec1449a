/*
 * BaseDialogAdActivity calls these on resume and on pause, as TrackingTest checks. Each sends a
 * broadcast that setPackage limits to this app's own registered receivers.
 */
package com.ads.base.lifecycle;

import android.app.Activity;
import android.content.Intent;

/**
 * Tells the app's own receivers that an activity was resumed or paused, by a broadcast to this
 * package.
 */
public class LifecycleNotifier {
	public static final String ACTION_RESUMED = "com.ads.base.lifecycle.RESUMED";
	public static final String ACTION_PAUSED = "com.ads.base.lifecycle.PAUSED";

	public static void onActivityResumed(Activity activity) {
		send(activity, ACTION_RESUMED);
	}

	public static void onActivityPaused(Activity activity) {
		send(activity, ACTION_PAUSED);
	}

	private static void send(Activity activity, String action) {
		// Receivers must filter on these exact action strings; other apps never get the intent.
		activity.sendBroadcast(new Intent(action).setPackage(activity.getPackageName()));
	}
}
