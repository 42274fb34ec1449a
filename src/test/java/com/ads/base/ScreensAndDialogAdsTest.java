/*
 * Tests BaseDialogAdActivity's fragment stack and dialog ads through MainActivity. JUnit builds a
 * new instance per test, so each test gets a freshly set-up activity from the field initialisers.
 * shown() and press() drain the main looper so pending fragment transactions and dialog callbacks
 * have run before checking. runs counts calls to action, showing whether a dialog's Runnable
 * fired.
 */
package com.ads.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import app.MainActivity;

import com.adplatform.core.sdk.display.dialog.DialogAdFragment;
import com.ads.base.dialogad.DefaultDialogAdConfig;
import com.ads.common.res.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreensAndDialogAdsTest {

	/**
	 * Back handling set per test: true makes back() keep this screen, false lets the stack pop it.
	 */
	public static class Screen extends Fragment implements BaseDialogAdActivity.BackPressHandler {
		boolean keep;

		@Override
		public boolean handleBackPress() {
			return this.keep;
		}
	}

	public static class NoAdsApplication extends app.Application {
		@Override
		public boolean isAdvertisementEnabled() {
			return false;
		}
	}

	private ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
	private MainActivity activity = controller.get();
	private FragmentManager fragments = activity.getSupportFragmentManager();
	private int runs;
	private Runnable action = () -> runs++;

	private Fragment shown() {
		shadowOf(Looper.getMainLooper()).idle();
		return fragments.findFragmentById(R.id.fragmentContainer);
	}

	/**
	 * Finds the dialog ad by its dialogAd tag, checks its ad view is on screen, clicks the button,
	 * idles again, and returns the delegate so the caller can check its config.
	 */
	private DialogAdFragment.Delegate press(int button) {
		shadowOf(Looper.getMainLooper()).idle();
		DialogAdFragment dialog = (DialogAdFragment) fragments.findFragmentByTag("dialogAd");
		DialogAdFragment.Delegate delegate = activity.getDelegate(dialog);
		assertTrue(delegate.getAdView().isShown());
		((AlertDialog) dialog.getDialog()).getButton(button).performClick();
		shown();
		return delegate;
	}

	@Test
	public void screensStackAndBackPops() {
		Screen first = new Screen();
		Screen second = new Screen();
		activity.presentFragment(first, false);
		activity.presentFragment(second);
		assertSame(second, shown());

		// The top screen handles back itself, so back() leaves it in place.
		second.keep = true;
		activity.back();
		assertSame(second, shown());
		second.keep = false;
		activity.back();
		assertSame(first, shown());

		// Back on the last screen finishes the activity.
		activity.back();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void dialogAdPassesResultAndShowsAgainAfterDismissal() {
		assertTrue(activity.showDialogAd(action));
		assertTrue(press(DialogInterface.BUTTON_POSITIVE).getConfig() instanceof DefaultDialogAdConfig);
		// A second dialog can be shown once the first was dismissed.
		assertTrue(activity.showDialogAd(action));
		press(DialogInterface.BUTTON_NEGATIVE);
		// OK gave result 0 and ran action; Cancel gave 1 and did not, so runs is 1.
		assertEquals(1, runs);

		DialogAdFragment.Config config = new DialogAdFragment.Config() {
		};
		assertTrue(activity.showDialogAd(config, result -> runs += 10 + result));
		assertSame(config, press(DialogInterface.BUTTON_NEGATIVE).getConfig());
		// Cancel gives 1, so the listener adds 10 + 1 to the earlier 1: 12.
		assertEquals(12, runs);
	}

	@Test
	public void noAdRunsActionAtOnce() {
		// Without a ready ad, showDialogAd returns false and runs the action at once; a plain
		// BaseDialogAdActivity and a destroyed MainActivity both count as that, making runs 2.
		assertFalse(Robolectric.buildActivity(BaseDialogAdActivity.class).setup().get().showDialogAd(action));
		controller.destroy();
		assertFalse(activity.showDialogAd(action));
		assertEquals(2, runs);
	}

	@Test
	@Config(application = NoAdsApplication.class)
	public void disabledAdsShowNothing() {
		// With ads off no dialog appears, yet the action still runs once.
		assertFalse(activity.showDialogAd(action));
		assertEquals(1, runs);
	}
}
