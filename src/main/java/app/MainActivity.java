/*
 * Inflates activity_main, installs its toolbar as the action bar, then prepares a dialog ad; being
 * a BannerAdHost makes its lifecycle calls reach the banner manager.
 */
package app;

import android.os.Bundle;

import com.ads.base.BaseDialogAdActivity;

import info.cydalin.mocd.android.R;

/**
 * The launcher: a Toolbar as the action bar over the fragment container.
 */
public class MainActivity extends BaseDialogAdActivity implements BaseDialogAdActivity.BannerAdHost {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setActionBar(R.id.toolbar);
		prepareDialogAd();
	}
}
