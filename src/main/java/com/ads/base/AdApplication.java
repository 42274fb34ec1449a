/*
 * Ads stay on unless a subclass overrides the flag, as the tests' NoAdsApplication does. The
 * tracker is EasyTracker's single app-wide instance, whichever activity is passed.
 */
package com.ads.base;

import android.app.Activity;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Tracker;

/**
 * Decides whether ads are shown and hands out the Google Analytics tracker.
 */
public class AdApplication extends android.app.Application {

	/**
	 * Ads are on; a subclass may turn them off.
	 */
	public boolean isAdvertisementEnabled() {
		return true;
	}

	public Tracker getStartedGoogleAnalyticsTracker(Activity activity) {
		return EasyTracker.getInstance(activity);
	}
}
