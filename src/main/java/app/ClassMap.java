/*
 * Adds nothing to ClassMapping; BaseApplication logs its class name at start.
 */
package app;

import com.ads.base.ClassMapping;

public class ClassMap extends ClassMapping {
}
