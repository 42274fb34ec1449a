// Stand-in for the ad platform SDK's dialog ad loader: keeps at most one ready ad, made by the
// factory, and logs its calls under "DialogAdLoader".
package com.adplatform.core.sdk.display.dialog;

import android.util.Log;

import com.adplatform.core.sdk.model.Ad;

public class DialogAdLoader {
	private static final String TAG = "DialogAdLoader";

	public interface AdFactory {
		Ad createAd();
	}

	private AdFactory factory;
	private Ad readyAd;

	public DialogAdLoader(AdFactory factory) {
		this.factory = factory;
	}

	public void load() {
		if (this.readyAd == null) {
			this.readyAd = this.factory.createAd();
			Log.i(TAG, "load " + this.readyAd);
		}
	}

	public Ad take() {
		Ad ad = this.readyAd;
		this.readyAd = null;
		Log.i(TAG, "take " + ad);
		return ad;
	}

	public void release(Ad ad) {
		Log.i(TAG, "release " + ad);
	}

	public void destroy() {
		this.readyAd = null;
		Log.i(TAG, "destroy");
	}
}
