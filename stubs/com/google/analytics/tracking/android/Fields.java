// Stand-in for Google Analytics v3: the names of hit parameters.
package com.google.analytics.tracking.android;

public class Fields {
	/**
	 * Google Analytics' own value is "&cd", not this plain name.
	 */
	public static final String SCREEN_NAME = "screenName";
}
