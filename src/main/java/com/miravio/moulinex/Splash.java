/*
 * Plays alternating loading animations on five images, fills the state and city tables in the
 * background when they are empty, and after 3000 ms opens `MainActivity`. The delayed task records
 * the app open with Parse analytics, sets `MainActivity.gotoInbox` from whether the launch intent
 * carried extras, starts the home screen and finishes. `onDestroy` drops the pending task.
 */
package com.miravio.moulinex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.parse.ParseAnalytics;
import com.miravio.moulinex.model.AddStateAndCitesBackground;
import com.miravio.moulinex.model.City;
import com.miravio.moulinex.model.CitySql;

import java.util.List;

public class Splash extends Activity {

	// Splash screen timer
	private static int SPLASH_TIME_OUT = 3000;
	Context context;
	public static int timeout = 0;
	/** Runs the delayed start of the home screen; left before then, the screen starts nothing. */
	Handler handler = new Handler();
	ImageView imageView1, imageView2, imageView3, imageView4, imageView5;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		setContentView(R.layout.activity_spalesh);

		imageView1 = (ImageView) findViewById(R.id.imageView1);
		imageView2 = (ImageView) findViewById(R.id.imageView2);
		imageView3 = (ImageView) findViewById(R.id.imageView3);
		imageView4 = (ImageView) findViewById(R.id.imageView4);
		imageView5 = (ImageView) findViewById(R.id.imageView5);

		Animation animation_on = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.loading_on);
		Animation animation_off = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.loading_off);

		// Odd-numbered images get the "on" animation and even-numbered ones the "off" animation,
		// giving the alternating loading pattern.
		imageView1.startAnimation(animation_on);
		imageView3.startAnimation(animation_on);
		imageView5.startAnimation(animation_on);
		imageView2.startAnimation(animation_off);
		imageView4.startAnimation(animation_off);

		CitySql csql = new CitySql(context);

		List<City> lc = csql.getAllState();
		// Seeding runs only when no state rows exist, so later launches skip it; it is
		// asynchronous and does not hold back the timer.
		if (lc.size() == 0) {
			AddStateAndCitesBackground ascb = new AddStateAndCitesBackground(
					this);
			ascb.execute();
		}

		handler.postDelayed(new Runnable() {

			public void run() {

				ParseAnalytics.trackAppOpened(getIntent());

				Intent i = getIntent();
				Bundle extras = i.getExtras();
				// Any extras at all on the launch intent send the home screen to the inbox; a
				// plain launch clears the flag, so a value left over from an earlier run is
				// overwritten.
				if (extras != null) {

					MainActivity.gotoInbox = true;

				} else {

					MainActivity.gotoInbox = false;
				}

				Intent intent = new Intent(context, MainActivity.class);
				startActivity(intent);
				finish();

			}
		}, SPLASH_TIME_OUT);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A null token removes every pending callback and message on this handler, including the
		// delayed start.
		handler.removeCallbacksAndMessages(null);
	}
}
