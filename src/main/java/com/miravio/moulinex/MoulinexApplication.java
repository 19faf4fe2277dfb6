package com.miravio.moulinex;

import android.app.Application;

import com.parse.Parse;

/**
 * Sets up Parse once for the whole app, before any screen opens, so Splash can report the app
 * open through ParseAnalytics.
 */
public class MoulinexApplication extends Application {

	public static String APPLICATION_ID = "YOUR_APPLICATION_ID";
	public static String CLIENT_KEY = "YOUR_CLIENT_KEY";

	@Override
	public void onCreate() {
		super.onCreate();
		try {
			Parse.initialize(this, APPLICATION_ID, CLIENT_KEY);
		} catch (IllegalStateException e) {
			// Parse can be set up only once per process. A test runner that makes a new
			// Application for every test reaches this; the first setup stays in use.
		}
	}
}
