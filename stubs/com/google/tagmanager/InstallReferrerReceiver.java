// Stand-in for Google Tag Manager's install referrer receiver: logs the referrer it gets under
// "TagManager".
package com.google.tagmanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReferrerReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// Only logs; Tag Manager's receiver stores the referrer.
		Log.i("TagManager", "referrer " + intent.getStringExtra("referrer"));
	}
}
