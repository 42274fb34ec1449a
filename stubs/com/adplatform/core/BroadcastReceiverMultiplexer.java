// Stand-in for the ad platform SDK's receiver multiplexer: creates each named receiver and hands it
// the same Context and Intent, in order, logging under "ReceiverMultiplexer".
package com.adplatform.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public abstract class BroadcastReceiverMultiplexer extends BroadcastReceiver {
	private static final String TAG = "ReceiverMultiplexer";

	protected abstract String[] broadCastReceiverClassNames(Context context, Intent data);

	@Override
	public void onReceive(Context context, Intent intent) {
		for (String name : broadCastReceiverClassNames(context, intent)) {
			Log.i(TAG, intent.getAction() + " -> " + name);
			try {
				((BroadcastReceiver) Class.forName(name).getDeclaredConstructor().newInstance()).onReceive(context, intent);
			} catch (ReflectiveOperationException e) {
				Log.e(TAG, "cannot create " + name, e);
			}
		}
	}
}
