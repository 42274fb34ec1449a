// Stand-in for the ad platform SDK's event tracker: logs what it gets under "EventTracker" and
// sends nothing.
package com.adplatform.core.sdk.tracking;

import android.app.Activity;
import android.util.Log;

import java.util.Map;

public class EventTracker {
	private static final String TAG = "EventTracker";
	private static final EventTracker INSTANCE = new EventTracker();

	public static EventTracker getInstance() {
		return INSTANCE;
	}

	public void onActivityStart(Activity activity) {
		Log.i(TAG, "start " + activity.getClass().getName());
	}

	public void onActivityStop(Activity activity) {
		Log.i(TAG, "stop " + activity.getClass().getName());
	}

	public void trackEvent(String name, Map<String, String> params) {
		Log.i(TAG, name + " " + params);
	}
}
