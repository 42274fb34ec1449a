/*
 * Sends activity lifecycle, screen and UI events to two trackers at once: the Google Analytics
 * EasyTracker and the ad platform's EventTracker. Each getInstance call builds a new helper around
 * the given context, which is its only state. Screen and event calls drop null or empty names
 * before either tracker is reached, so both trackers receive the same calls.
 */
package com.ads.base;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.adplatform.core.sdk.tracking.EventTracker;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsHelper {

	private Context context;

	/**
	 * Returns a new instance on every call rather than a shared one, so nothing carries over
	 * between calls.
	 */
	public static AnalyticsHelper getInstance(Context context) {
		return new AnalyticsHelper(context);
	}

	private AnalyticsHelper(Context context) {
		this.context = context;
	}

	public void trackActivityStart(Activity activity) {
		EasyTracker.getInstance(context).activityStart(activity);
		EventTracker.getInstance().onActivityStart(activity);
	}
	
	public void trackActivityStop(Activity activity) {
		EasyTracker.getInstance(context).activityStop(activity);
		EventTracker.getInstance().onActivityStop(activity);
	}

	public void trackScreen(String screenName) {
		if (TextUtils.isEmpty(screenName)) {
			// doing nothing
		} else {
			EasyTracker.getInstance(context).send(
					MapBuilder.createAppView().set(Fields.SCREEN_NAME, screenName).build());

			// EventTracker receives the screen as a "screen" event with a single "name" parameter.
			// EasyTracker receives it as an app view instead.
			EventTracker.getInstance().trackEvent("screen", new ParamBuilder().put("name", screenName).build());
		}
	}

	public void trackEvent(String eventName) {
		if (TextUtils.isEmpty(eventName)) {
			// doing nothing
		} else {
			// The "ui_action" category is sent with no label or value. The same category is used
			// as the EventTracker event name below.
			EasyTracker.getInstance(context).send(
					MapBuilder.createEvent("ui_action", eventName, null, null).build());

			EventTracker.getInstance().trackEvent("ui_action", new ParamBuilder().put("name", eventName).build());
		}
	}

	/**
	 * Chained builder for event parameters. build returns a copy, so a later put does not change a
	 * map that was already handed out.
	 */
	private static class ParamBuilder {
		private Map<String, String> params = new HashMap<String, String>();
		
		ParamBuilder put(String key, String value) {
			this.params.put(key, value);
			
			return this;
		}
		
		Map<String, String> build() {
			return new HashMap<String, String>(this.params);
		}
	}

}
