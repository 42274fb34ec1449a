/*
 * The dialog test's listener adds 10 plus result, so Cancel adds 11.
 */
package com.ads.base.dialogad;

public interface DialogAdListener {
	/**
	 * 0 when the user accepted the dialog or no ad was shown, 1 when cancelled.
	 */
	void onResult(int result);
}
