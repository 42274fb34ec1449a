// Stand-in for Google Analytics v3: builds a hit's parameters.
package com.google.analytics.tracking.android;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder {
	private Map<String, String> map = new HashMap<String, String>();

	public static MapBuilder createAppView() {
		// Google Analytics keys the hit type as Fields.HIT_TYPE, not "hitType".
		return new MapBuilder().set("hitType", "appview");
	}

	public static MapBuilder createEvent(String category, String action, String label, Long value) {
		return new MapBuilder().set("hitType", "event").set("category", category).set("action", action)
				.set("label", label).set("value", value == null ? null : value.toString());
	}

	public MapBuilder set(String key, String value) {
		this.map.put(key, value);
		return this;
	}

	public Map<String, String> build() {
		return new HashMap<String, String>(this.map);
	}
}
