package info.cydalin.mocd.android;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
