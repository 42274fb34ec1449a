/*
 * Configures the base application with a fixed log tag, ClassMap as its class mapping, and point
 * system V2 switched on.
 */
package app;

import com.ads.base.BaseApplication;
import com.ads.base.ClassMapping;

public class Application extends BaseApplication {

	@Override
	protected String getLogTag() {
		return "MovieClipAndroid";
	}

	@Override
	protected Class<? extends ClassMapping> getClassMapClass() {
		return ClassMap.class;
	}

	@Override
	public boolean shouldSupportPointSystemV2() {
		return true;
	}
}
