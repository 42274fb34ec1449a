// Stand-in for the ad platform SDK's dialog ad: shows the delegate's ad view with an OK button
// (result 0) and a Cancel button (result 1), tells the delegate when dismissed while it still has
// its activity, and logs under "DialogAdFragment".
package com.adplatform.core.sdk.display.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

public class DialogAdFragment extends DialogFragment implements DialogInterface.OnClickListener {
	private static final String TAG = "DialogAdFragment";

	public interface Config {
	}

	public interface Delegate {
		Config getConfig();

		View getAdView();

		void onDialogDismissed(DialogAdFragment dialog);

		void onResult(int result);
	}

	public interface DelegateProvider {
		Delegate getDelegate(DialogAdFragment dialog);
	}

	public static DialogAdFragment newInstance() {
		return new DialogAdFragment();
	}

	private Delegate getDelegate() {
		return ((DelegateProvider) getActivity()).getDelegate(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Log.i(TAG, "show with " + getDelegate().getConfig());
		return new AlertDialog.Builder(getActivity()).setView(getDelegate().getAdView())
				.setPositiveButton("OK", this).setNegativeButton("Cancel", this).create();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		int result = which == DialogInterface.BUTTON_POSITIVE ? 0 : 1;
		Log.i(TAG, "result " + result);
		getDelegate().onResult(result);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
		Log.i(TAG, "dismissed");
		if (getActivity() != null) {
			getDelegate().onDialogDismissed(this);
		}
	}
}
