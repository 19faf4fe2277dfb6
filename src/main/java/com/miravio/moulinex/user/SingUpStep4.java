/*
 * Shows the fourth sign-up layout and looks up its response text view, which nothing in this class
 * fills.
 */
package com.miravio.moulinex.user;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.miravio.moulinex.R;

/**
 * The step 4 of singup.
 */
public class SingUpStep4 extends Activity {
	TextView tvResponse;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sing_up_step4);
		tvResponse = (TextView) findViewById(R.id.singup_tv_response);
	}
	
}
