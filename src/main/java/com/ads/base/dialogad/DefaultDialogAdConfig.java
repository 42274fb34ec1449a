/*
 * Fallback dialog ad config: the dialog test expects showDialogAd without a config to give the
 * delegate one of these.
 */
package com.ads.base.dialogad;

import android.content.Context;

import com.adplatform.core.sdk.display.dialog.DialogAdFragment;

/**
 * The dialog ad's look when the caller gives no config of its own; Config has no settings yet.
 */
public class DefaultDialogAdConfig implements DialogAdFragment.Config {

	public DefaultDialogAdConfig(Context context) {
	}
}
