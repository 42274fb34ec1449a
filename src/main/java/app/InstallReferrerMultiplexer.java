/*
 * Gives the BroadcastReceiverMultiplexer superclass the fully qualified names of three receiver
 * classes, always in the same order. The list is the same whatever context or intent is passed in.
 * The base class decides what is done with these names.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.adplatform.core.BroadcastReceiverMultiplexer;
import com.ads.base.InstallReferrer;
import com.google.tagmanager.InstallReferrerReceiver;

import common.push.v3.receiver.InstallReceiver;

public class InstallReferrerMultiplexer extends BroadcastReceiverMultiplexer {
	@Override
	protected String[] broadCastReceiverClassNames(Context context, Intent data) {
		return broadCastReceiverClassNames(InstallReceiver.class, InstallReferrer.Receiver.class, InstallReferrerReceiver.class);
	}

	/**
	 * Turns each class literal into its Class.getName() string at the same index, so the order of
	 * the arguments is kept. An empty argument list yields an empty array.
	 */
	@SuppressWarnings("unchecked")
	private final String[] broadCastReceiverClassNames(Class<? extends BroadcastReceiver>... receivers) {
		String[] vals = new String[receivers.length];
		for (int i = 0; i < receivers.length; i++) {
			vals[i] = receivers[i].getName();
		}
		return vals;
	}
	
}
