/*
 * Reads the lines the stubbed libraries log to see which trackers and receivers were called and in
 * what order. It covers the install referrer fan-out, Analytics and EventTracker hits from
 * AnalyticsHelper, activity start and stop tracking, forwarding to the banner manager by a
 * BannerAdHost, and the resume and pause broadcasts of an activity that is not one.
 */
package com.ads.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Looper;

import app.MainActivity;

import com.ads.base.lifecycle.LifecycleNotifier;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

	/**
	 * Messages under the tag, in logging order.
	 */
	static List<String> log(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	@Test
	public void installReferrerReachesThreeReceiversInOrder() {
		Context context = RuntimeEnvironment.getApplication();
		String action = "com.android.vending.INSTALL_REFERRER";
		// Delivered to manifest-registered receivers; idling the main looper lets them run before
		// the checks.
		context.sendBroadcast(new Intent(action).putExtra("referrer", "utm_source=test"));
		shadowOf(Looper.getMainLooper()).idle();

		// The order here is the order of the multiplexer's class name list: push, this app's
		// receiver, then Tag Manager.
		assertEquals(Arrays.asList(action + " -> common.push.v3.receiver.InstallReceiver",
				action + " -> com.ads.base.InstallReferrer$Receiver",
				action + " -> com.google.tagmanager.InstallReferrerReceiver"), log("ReceiverMultiplexer"));
		assertEquals("[referrer utm_source=test]", log("Push") + "");
		assertEquals("[referrer utm_source=test]", log("TagManager") + "");
		// The copy InstallReferrer.Receiver stored in private preferences.
		assertEquals("utm_source=test",
				context.getSharedPreferences("InstallReferrer", 0).getString("referrer", null));
	}

	@Test
	public void namedHitsReachBothTrackersAndEmptyNamesNeither() {
		AnalyticsHelper helper = AnalyticsHelper.getInstance(RuntimeEnvironment.getApplication());
		helper.trackScreen("Home");
		helper.trackEvent("play");
		// An empty or null name reaches no tracker, so each log holds just two entries.
		helper.trackScreen("");
		helper.trackEvent(null);

		List<String> hits = log("GoogleAnalytics");
		assertEquals(2, hits.size());
		assertTrue(hits.get(0).contains("screenName=Home"));
		assertTrue(hits.get(1).contains("action=play"));
		// EventTracker gets screens as "screen" and events as "ui_action", with the name in the
		// params map.
		assertEquals(Arrays.asList("screen {name=Home}", "ui_action {name=play}"), log("EventTracker"));
	}

	@Test
	public void activityReportsStartStopAndPageViews() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// The page view must land between the activity's start and stop hits.
		controller.get().trackPageView("Settings", false);
		controller.pause().stop();

		List<String> hits = log("GoogleAnalytics");
		assertEquals("activityStart app.MainActivity", hits.get(0));
		assertTrue(hits.get(1).contains("screenName=Settings"));
		assertEquals("activityStop app.MainActivity", hits.get(2));
		// MainActivity reports start and stop to EasyTracker and EventTracker alike.
		assertEquals(Arrays.asList("start app.MainActivity", "stop app.MainActivity"), log("EventTracker"));
	}

	@Test
	public void bannerAdHostForwardsEveryLifecycleCall() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// Called directly so the banner manager sees exactly one configuration change.
		controller.get().onConfigurationChanged(new Configuration());
		controller.saveInstanceState(new Bundle()).pause().stop().destroy();

		// BannerAdManager's call order, with the activity class name stripped from each entry.
		assertEquals("[onCreate, onStart, onResume, onConfigurationChanged, onSaveInstanceState, onPause, onStop, onDestroy]",
				log("BannerAdManager").toString().replace(" app.MainActivity", ""));
	}

	@Test
	public void otherActivityForwardsNothingButNotifiesResumeAndPause() {
		final List<String> received = new ArrayList<String>();
		IntentFilter filter = new IntentFilter(LifecycleNotifier.ACTION_RESUMED);
		filter.addAction(LifecycleNotifier.ACTION_PAUSED);
		// Not exported, yet it still gets LifecycleNotifier's broadcasts, since they are limited
		// to this package.
		RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add(intent.getAction());
			}
		}, filter, Context.RECEIVER_NOT_EXPORTED);

		// A plain BaseDialogAdActivity is no BannerAdHost, so the banner log stays empty while
		// resume and pause are still broadcast.
		Robolectric.buildActivity(BaseDialogAdActivity.class).setup().pause().stop().destroy();
		// The broadcasts are delivered on the main looper, so idle before reading received.
		shadowOf(Looper.getMainLooper()).idle();

		assertTrue(log("BannerAdManager").isEmpty());
		assertEquals(Arrays.asList(LifecycleNotifier.ACTION_RESUMED, LifecycleNotifier.ACTION_PAUSED), received);
	}
}
