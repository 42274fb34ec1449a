/*
 * Base activity that ties three things to the Android lifecycle: a banner ad, a single fragment
 * container with back-stack navigation, and a dialog ad. Banner calls to BannerAdManager happen
 * only when the subclass implements the BannerAdHost marker. Dialog ads go through a lazily
 * created DialogAdLoader: prepareDialogAd loads an ad, and showDialogAd takes the loaded ad and
 * shows a DialogAdFragment. The fragment then asks this activity for its delegate, whose dismissal
 * callback releases the ad and starts the next load. One delegate object serves every dialog, so
 * its fields always hold the most recently shown ad, config and listener.
 */
package com.ads.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.adplatform.core.banner.BannerAdManager;
import com.adplatform.core.sdk.display.dialog.DialogAdFragment;
import com.adplatform.core.sdk.display.dialog.DialogAdLoader;
import com.adplatform.core.sdk.model.Ad;
import com.ads.base.dialogad.DefaultDialogAdConfig;
import com.ads.base.dialogad.DialogAdListener;
import com.ads.base.dialogad.DialogAdProvider;
import com.ads.base.lifecycle.LifecycleNotifier;
import com.ads.common.res.R;
import com.google.analytics.tracking.android.Fields;
import com.google.analytics.tracking.android.MapBuilder;
import com.google.analytics.tracking.android.Tracker;

public class BaseDialogAdActivity extends AppCompatActivity implements DialogAdFragment.DelegateProvider {
	
	/**
	 * Marker interface: implementing it is the only switch that turns on the banner ad lifecycle
	 * calls below.
	 */
	public interface BannerAdHost {}
	/**
	 * Fragments in the container implement this to consume a back press. Returning true stops
	 * back() from popping the stack.
	 */
	public interface BackPressHandler {
		boolean handleBackPress();
	}

	/**
	 * Factory the loader uses to create ad objects, each built with this activity as context.
	 */
	private DialogAdLoader.AdFactory dialogAdFactory = new DialogAdLoader.AdFactory() {
		
		@Override
		public Ad createAd() {
			return DialogAdProvider.create(BaseDialogAdActivity.this);
		}
		
	};

	private boolean shouldUseActivityBaseBannerAd() {
		return this instanceof BannerAdHost;
	}
	
	private static class DialogAdDelegate implements DialogAdFragment.Delegate {
		
		BaseDialogAdActivity activity;
		Ad dialogAd;
		DialogAdFragment.Config customConfig;
		DialogAdFragment.Config defaultConfig;
		DialogAdListener listener;
		
		DialogAdDelegate(BaseDialogAdActivity activity) {
			this.activity = activity;
		}
		
		/**
		 * Built once on first use and then reused. getConfig falls back to it whenever
		 * showDialogAd was given a null config.
		 */
		private DialogAdFragment.Config createDefaultConfig() {
			if (this.defaultConfig == null) {
				this.defaultConfig = new DefaultDialogAdConfig(activity);
			}
			return this.defaultConfig;
		}

		@Override
		public DialogAdFragment.Config getConfig() {
			return this.customConfig != null ? this.customConfig : createDefaultConfig();
		}

		@Override
		public View getAdView() {
			return this.dialogAd.getView();
		}

		/**
		 * Hands the ad back to the activity, which releases it and starts a new load, then drops
		 * the reference to it.
		 */
		@Override
		public void onDialogDismissed(DialogAdFragment dlg) {
			this.activity.releaseDialogAd(this.dialogAd);
			this.dialogAd = null;
		}

		@Override
		public void onResult(int result) {
			this.listener.onResult(result);
		}

	}
	private DialogAdDelegate dialogAdDelegate = new DialogAdDelegate(this);

	private DialogAdLoader dialogAdLoader;

	private Tracker tracker;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onCreate(this, savedInstanceState);
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onSaveInstanceState(this, outState);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onDestroy(this);
		}
		
		// The loader is destroyed after the banner teardown. A later prepareDialogAd would create
		// a fresh one.
		destroyDialogAdLoader();
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onStart(this);
		}
		
		// A new AnalyticsHelper is made on each call, so nothing is kept between the start and
		// stop calls.
		AnalyticsHelper.getInstance(this).trackActivityStart(this);
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		
		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onStop(this);
		}

		AnalyticsHelper.getInstance(this).trackActivityStop(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onResume(this);
		}
		
		LifecycleNotifier.onActivityResumed(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();

		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onPause(this);
		}
		
		LifecycleNotifier.onActivityPaused(this);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		
		if (shouldUseActivityBaseBannerAd()) {
			BannerAdManager.getInstance().onConfigurationChanged(this, newConfig);
		}
	}

	/**
	 * 이 Activity 를 구성하고 있는 주요한 Fragment 를 표출한다.
	 */
	protected void presentFragment(Fragment fragment) {
		this.presentFragment(fragment, true);
	}

	protected void presentFragment(Fragment fragment, boolean addToBackStack) {
		this.presentFragment(getFragmentContainerId(), fragment, addToBackStack);
	}
	
	protected int getFragmentContainerId() {
		return R.id.fragmentContainer;
	}
	
	/**
	 * replace swaps out whatever is in the container. With addToBackStack, popping the stack
	 * reverses the replace and brings back the previous fragment.
	 */
	private void presentFragment(int containerId, Fragment fragment, boolean addToBackStack) {
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(containerId, fragment);
		if (addToBackStack) {
			ft.addToBackStack(null);
		}
		ft.commit();
	}
	
	@Override
	public void onBackPressed() {
		this.back();
	}

	/**
	 * When there are back-stack entries, the container's fragment may consume the press; otherwise
	 * one entry is popped. Example: after presentFragment(a) and then presentFragment(b), the
	 * count is 2. The first back press shows a, the second empties the container, and the third
	 * finishes the activity.
	 */
	protected void back() {
		FragmentManager fm = getSupportFragmentManager();
		if (fm.getBackStackEntryCount() > 0) {
			Fragment fragment = fm.findFragmentById(getFragmentContainerId());
			if (fragment instanceof BackPressHandler) {
				if (((BackPressHandler) fragment).handleBackPress()) {
					// back press 가 처리된 경우
					return;
				}
			}
			
			fm.popBackStack();
		} else {
			// 더이상 보여줄 화면이 없다면 그냥 Activity 를 종료한다.
			finish();
		}
	}

	/*====================================================================================================
	 * Analytics
	 ====================================================================================================*/
	public void trackPageView(String pageName, boolean isDialog) {
		// A null tracker silently drops the page view.
		Tracker tracker = this.getAnalyticsTracker();
		if (tracker != null) {
			tracker.send(MapBuilder.createAppView().set(Fields.SCREEN_NAME, pageName).build());
		}
	}

	protected Tracker getAnalyticsTracker() {
		// Fetched from the application once and cached. A null result is not cached, so it is
		// asked for again on the next call. The cast requires the application to be an
		// AdApplication, or a ClassCastException is thrown.
		if (tracker == null) {
			tracker = ((AdApplication) getApplication()).getStartedGoogleAnalyticsTracker(this);
		}
		return tracker;
	}
	
	/*====================================================================================================
	 * Dialog Ads
	 ====================================================================================================*/

	private DialogAdLoader getDialogAdLoader() {
		// Null until prepareDialogAd runs with ads enabled, and null again after onDestroy.
		return this.dialogAdLoader; 
	}

	private void createDialogAdLoaderIfNeeded() {
		if (this.dialogAdLoader == null) {
			this.dialogAdLoader = new DialogAdLoader(this.dialogAdFactory);
		}
	}

	private void destroyDialogAdLoader() {
		if (this.dialogAdLoader != null) {
			this.dialogAdLoader.destroy();
			this.dialogAdLoader = null;
		}
	}

	protected void prepareDialogAd() {
		// If no loader has been created, takeDialogAd returns null and showDialogAd reports
		// failure.
		if (((AdApplication) this.getApplication()).isAdvertisementEnabled()) {
			this.createDialogAdLoaderIfNeeded();
			this.getDialogAdLoader().load();
		}
	}
	
	/**
	 * Returns null when there is no loader or nothing has been loaded. In the second case a new
	 * load starts, so a later call can succeed.
	 */
	private Ad takeDialogAd() {
		Ad dialogAd = null;
		if (this.getDialogAdLoader() != null) {
			dialogAd = this.getDialogAdLoader().take();
			if (dialogAd == null) {
				// 표출할 광고 객체가 없을 경우는 새로 요청한다.
				this.getDialogAdLoader().load();
			}
		}
		
		return dialogAd;
	}
	
	private void releaseDialogAd(Ad dialogAd) {
		// Requests the next ad right after releasing this one.
		this.getDialogAdLoader().release(dialogAd);
		this.getDialogAdLoader().load();
	}

	/**
	 * Runs the runnable only when the listener receives 0. showDialogAd sends 0 itself when no ad
	 * could be taken; other results come through the delegate's onResult.
	 */
	protected boolean showDialogAd(final Runnable runnable) {
		return this.showDialogAd(null, new DialogAdListener() {
			
			@Override
			public void onResult(int result) {
				if (result == 0) {
					runnable.run();
				}
			}
		});
	}
	
	/**
	 * Returns true only when a fragment was shown. On failure the listener is called synchronously
	 * with 0 before false is returned, so listener must not be null.
	 */
	public boolean showDialogAd(DialogAdFragment.Config customConfig, DialogAdListener listener) {
		boolean isShowed = false;
		
		Ad dialogAd = this.takeDialogAd();
		if (dialogAd == null) {
			// 광고 표출 실패 시
			listener.onResult(0);
		} else {
			// Overwrites the shared delegate, so the fragment reads this ad, config and listener
			// through getDelegate.
			this.dialogAdDelegate.activity = this;
			this.dialogAdDelegate.dialogAd = dialogAd;
			this.dialogAdDelegate.customConfig = customConfig;
			this.dialogAdDelegate.listener = listener;

			DialogAdFragment dlg = DialogAdFragment.newInstance();
			this.showDialogAd(dlg);
			isShowed = true;
		}
		
		return isShowed;
	}

	private void showDialogAd(DialogAdFragment dlg) {
		dlg.show(getSupportFragmentManager(), "dialogAd");
	}
	
	/**
	 * Every dialog fragment gets the same delegate, whatever the argument.
	 */
	@Override
	public DialogAdFragment.Delegate getDelegate(DialogAdFragment dialog) {
		return this.dialogAdDelegate;
	}
	
	/**
	 * Action Bar 를 세팅한다.
	 */
	protected Toolbar setActionBar(int toolbarId) {
		// Installs the toolbar found under the given id as the support action bar and returns it
		// for further setup.
		Toolbar toolbar = findViewById(toolbarId);
		setSupportActionBar(toolbar);
		return toolbar;
	}
}
