/*
 * Shows the club entry screen with three image buttons that slide in with a shared rotate-and-rise
 * animation. Each tap replays a press animation on that button and opens the next screen only when
 * it ends. Login goes to SingIn and signup to SingUpStep1, and both finish this screen. Forgot
 * opens ForgotPassword and keeps this screen on the back stack. The static handle exposes the live
 * instance until it is destroyed.
 */
package com.miravio.moulinex.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.miravio.moulinex.R;

public class ClubStep0 extends Activity {
	/**
	 * Holds this activity so the anonymous listeners below can build intents, where a bare this
	 * would mean the listener itself.
	 */
	Context context;
	/**
	 * Set in onCreate and cleared in onDestroy only while it still points at this instance, so
	 * destroying an older copy does not clear a newer one.
	 */
	public static Activity acClubStep0;
	ImageView  imgForgot1, imgSingup1, imglogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_club_step0);
		
		context=this;
		acClubStep0 = this;
		imglogin = (ImageView) findViewById(R.id.login_img_login);
		imgSingup1 = (ImageView) findViewById(R.id.login_img_singup);
		imgForgot1 = (ImageView) findViewById(R.id.login_img_forgot);
		
		// One Animation object drives all three buttons, so they move in step.
		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgForgot1.startAnimation(animBtn);
		imgSingup1.startAnimation(animBtn);
		imglogin.startAnimation(animBtn);
		
		imglogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				
				imglogin.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					// Navigation waits for the press animation to end, so the tap feedback is seen
					// before the screen changes.
					@Override
					public void onAnimationEnd(Animation animation) {

						Intent intent = new Intent(context, SingIn.class);
						startActivity(intent);
						ClubStep0.this.finish();

					}
				});

			}
		});
		
		imgForgot1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				
				imgForgot1.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						// Unlike the other two buttons, this one does not finish the screen, so
						// back returns here.
						Intent intent = new Intent(context, ForgotPassword.class);
						startActivity(intent);

					}
				});

			}
		});
		
		imgSingup1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				
				imgSingup1.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {
						Intent intent = new Intent(context, SingUpStep1.class);
						startActivity(intent);
						ClubStep0.this.finish();
					}
				});
			}
		});
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// a finished entry screen is not kept reachable through the static handle
		if (acClubStep0 == this) acClubStep0 = null;
	}
}
