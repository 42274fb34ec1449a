/*
 * Holds one permission name as a string constant for code references.
 */
package info.cydalin.mocd.android;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE = "info.cydalin.mocd.android.permission.C2D_MESSAGE";
	}
}
