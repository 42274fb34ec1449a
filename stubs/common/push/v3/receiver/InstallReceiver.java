// Stand-in for the push service's install receiver: logs the referrer it gets under "Push".
package common.push.v3.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class InstallReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		Log.i("Push", "referrer " + intent.getStringExtra("referrer"));
	}
}
