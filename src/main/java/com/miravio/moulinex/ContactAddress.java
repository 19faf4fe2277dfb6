package com.miravio.moulinex;

import android.app.Activity;
import android.os.Bundle;

/**
 * Shows the company's address. Contact opens it from the address icon.
 */
public class ContactAddress extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contact_address);
	}
}
