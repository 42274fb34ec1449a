/*
 * Builds a new Ad for the given context on every call, caching nothing.
 */
package com.ads.base.dialogad;

import android.content.Context;

import com.adplatform.core.sdk.model.Ad;

public class DialogAdProvider {

	public static Ad create(Context context) {
		return new Ad(context);
	}
}
