/*
 * Application base whose config is loaded once, while the object is built, from the subclass hook
 * loadConfig().
 */
package com.lanmenix.generallibrary;

import android.app.Application;

/**
 * Base class for an app.  
 *
 */
public abstract class BaseApp extends Application {
	
	private AppConfig config = loadConfig();
	
	public AppConfig getConfig() {
		return config;
	}
	
	protected abstract AppConfig loadConfig();
}
