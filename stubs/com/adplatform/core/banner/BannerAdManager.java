// Stand-in for the ad platform SDK's banner manager: logs each activity lifecycle call it gets
// under "BannerAdManager"; it shows no banner.
package com.adplatform.core.banner;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;

public class BannerAdManager {
	private static final String TAG = "BannerAdManager";
	private static final BannerAdManager INSTANCE = new BannerAdManager();

	public static BannerAdManager getInstance() {
		return INSTANCE;
	}

	private void log(String call, Activity activity) {
		Log.i(TAG, call + " " + activity.getClass().getName());
	}

	public void onCreate(Activity activity, Bundle savedInstanceState) {
		log("onCreate", activity);
	}

	public void onSaveInstanceState(Activity activity, Bundle outState) {
		log("onSaveInstanceState", activity);
	}

	public void onStart(Activity activity) {
		log("onStart", activity);
	}

	public void onResume(Activity activity) {
		log("onResume", activity);
	}

	public void onPause(Activity activity) {
		log("onPause", activity);
	}

	public void onStop(Activity activity) {
		log("onStop", activity);
	}

	public void onDestroy(Activity activity) {
		log("onDestroy", activity);
	}

	public void onConfigurationChanged(Activity activity, Configuration newConfig) {
		log("onConfigurationChanged", activity);
	}
}
