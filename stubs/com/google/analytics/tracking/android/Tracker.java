// Stand-in for Google Analytics v3: a tracker logs each hit it is sent under "GoogleAnalytics"
// and sends nothing.
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.Map;

public class Tracker {
	static final String TAG = "GoogleAnalytics";

	/**
	 * Only logs; Google Analytics' Tracker dispatches the hit.
	 */
	public void send(Map<String, String> params) {
		Log.i(TAG, "send " + params);
	}
}
