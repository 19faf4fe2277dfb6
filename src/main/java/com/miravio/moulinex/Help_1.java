package com.miravio.moulinex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Help screen: one picture explaining the home screen. MainActivity opens it on the first run and
 * from the side menu.
 */
public class Help_1 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_1);
	}
}
