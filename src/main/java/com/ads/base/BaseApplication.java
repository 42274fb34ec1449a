/*
 * Extends AdApplication with three answers the app must supply and logs them once created, as
 * "classMap=<class name>, pointSystemV2=<flag>".
 */
package com.ads.base;

import android.util.Log;

/**
 * Asks the app for its log tag, class map and point-system flag, and logs them at start.
 */
public abstract class BaseApplication extends AdApplication {

	protected abstract String getLogTag();

	protected abstract Class<? extends ClassMapping> getClassMapClass();

	/**
	 * False unless overridden; the start test expects the app's Application to return true.
	 */
	public boolean shouldSupportPointSystemV2() {
		return false;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		Log.i(getLogTag(), "classMap=" + getClassMapClass().getName() + ", pointSystemV2=" + shouldSupportPointSystemV2());
	}
}
