package com.ads.base;

/**
 * The app's class map; BaseApplication asks for its class.
 */
public abstract class ClassMapping {
}
