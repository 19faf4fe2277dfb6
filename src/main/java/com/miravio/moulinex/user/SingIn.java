/*
 * Runs the sign-in form: national-code and password fields with bullet images used by Validation,
 * plus buttons that open ForgotPassword and SingUpStep1 without closing this screen. Each time it
 * is created it also starts filling the state and city tables in the background when CitySql
 * reports them free. A valid login tap sets connecting and plays the press animation. When the
 * animation ends it starts WebClientSingIn and a 200 ms poll of serverResponse. An accepted reply
 * opens BarcodeList and finishes this screen, and any reply ends the poll and allows login again.
 */
package com.miravio.moulinex.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.miravio.moulinex.R;
import com.miravio.moulinex.barcode.BarcodeList;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.AddStateAndCitesBackground;
import com.miravio.moulinex.model.CitySql;
import com.miravio.moulinex.server.WebClientSingIn;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Sign-in screen. It sends codeMeli and password through WebClientSingIn and polls the static
 * serverResponse for the result.
 */
public class SingIn extends Activity {
	Context context;
	EditText etCodeMeli, etPassword;

	ImageView imgCodeMeli, imgForgot1, imgPassword, imgSingup1, imglogin;

	/**
	 * Empty means no answer yet, and jobF2 ends as soon as it holds anything else.
	 */
	public static String serverResponse = "";
	/**
	 * Holds the latest SingIn instance.
	 */
	public static Activity acSingIn;
	/**
	 * Blocks a second login while a request and its poll are running. It is set before the press
	 * animation starts and cleared only when a reply arrives or by logintest.
	 */
	boolean connecting = false;
	/** Polls for the sign-in answer; it stops with the screen. */
	Timer tm;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sing_in);
		context = this;
		acSingIn = this;

		imglogin = (ImageView) findViewById(R.id.login_img_login);

		etCodeMeli = (EditText) findViewById(R.id.login_et_codemeli);
		etPassword = (EditText) findViewById(R.id.login_et_password);

		imgPassword = (ImageView) findViewById(R.id.login_img_password);
		imgCodeMeli = (ImageView) findViewById(R.id.login_img_codemeli);

		imgSingup1 = (ImageView) findViewById(R.id.login_img_singup);
		imgForgot1 = (ImageView) findViewById(R.id.login_img_forgot);

		LinearLayout layout = (LinearLayout) findViewById(R.id.login_linear_layout);

		Animation animationTopToDown = new TranslateAnimation(0, 0, -100, 0);
		animationTopToDown.setDuration(1500);

		imgPassword.startAnimation(animationTopToDown);
		imgCodeMeli.startAnimation(animationTopToDown);

		Animation animationRightToLeft = new TranslateAnimation(-500, 0, 0, 0);
		animationRightToLeft.setDuration(1500);

		etCodeMeli.startAnimation(animationRightToLeft);
		etPassword.startAnimation(animationRightToLeft);

		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);

		imgForgot1.startAnimation(animBtn);
		imgSingup1.startAnimation(animBtn);
		imglogin.startAnimation(animBtn);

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
						Intent i = new Intent(SingIn.this,
								ForgotPassword.class);
						startActivity(i);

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
						Intent i = new Intent(SingIn.this, SingUpStep1.class);
						startActivity(i);

					}
				});

			}
		});

		CitySql ctSql = new CitySql(context);

		// Fill the state and city tables in the background when they are empty
		if(ctSql.isFree()){
			AddStateAndCitesBackground aSACB = new AddStateAndCitesBackground(context);
			aSACB.execute();
		}


		imglogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// connecting is tested first, so a tap during a running request skips validation
				// entirely.
				if (!connecting
						&& Validation.codeMeliIsValid(etCodeMeli, imgCodeMeli)
						&& Validation.psswordIsValid(etPassword, imgPassword))

				{

					// Reset before anything else so an earlier reply cannot satisfy the new poll.
					serverResponse = "";
					connecting = true;

					Animation animationout = AnimationUtils.loadAnimation(
							getApplicationContext(), R.anim.btn_home);

					imglogin.startAnimation(animationout);

					animationout
							.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation) {

								}

								@Override
								public void onAnimationRepeat(Animation animation) {
								}

								@Override
								public void onAnimationEnd(Animation animation) {

									Animation animationout = AnimationUtils
											.loadAnimation(
													getApplicationContext(),
													R.anim.btn_login);
									imglogin.startAnimation(animationout);

									// Field text is read when the press animation ends, not at the
									// tap, so any edit made in that short gap is what gets sent.
									String codeMeli = etCodeMeli.getText()
											.toString();
									String password = etPassword.getText()
											.toString();

									final WebClientSingIn webClientSingIn = new WebClientSingIn(
											context, codeMeli, password);

									webClientSingIn.execute();

									// Started right after execute; runs that happen before the
									// reply find serverResponse empty and do nothing.
									jobF2();

								}
							});

				}
			}
		});

	}

	/**
	 * Re-checks both fields; when either is invalid it shows the form-error toast and undoes a
	 * running login by clearing connecting and the button animation.
	 */
	void logintest() {

		if (!Validation.codeMeliIsValid(etCodeMeli, imgCodeMeli)
				|| !Validation.psswordIsValid(etPassword, imgPassword)) {

			Validation.toast(getString(R.string.txt_form_error), context);
			connecting = false;
			imglogin.clearAnimation();

		}

	}

	// Polls the sign-in result set by the web client and reacts once it arrives
	public void jobF2() {

		tm = new Timer();
		// The first run comes after 1 ms, then one every 200 ms; runOnUiThread is needed because
		// the task runs on the timer thread and touches views.
		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String message = "";
						boolean next = false;

						// Replies are matched ignoring case. "ok" and "ok no product" both sign
						// in, each with its own message, while "error1" and "error" only show a
						// message; for example OK gives loginmessage1 and moves on.
						if (serverResponse.equalsIgnoreCase("ok")) {
							message = getResources().getString(
									R.string.loginmessage1);
							next = true;
						} else if (serverResponse.equalsIgnoreCase("ok no product")) {
							message = getResources().getString(
									R.string.loginmessage2);
							next = true;
						} else if (serverResponse.equalsIgnoreCase("error1")) {
							message = getResources().getString(
									R.string.loginmessage3);
						} else if (serverResponse.equalsIgnoreCase("error")) {
							message = getResources().getString(
									R.string.loginmessage4);
						}

						// Any non-empty reply stops polling, so an unknown reply ends with an
						// empty toast and the user can try again.
						if (serverResponse != "") {
							connecting = false;
							imglogin.clearAnimation();
							Validation.toast(message, context);
							tm.cancel();
						}

						// finish removes the sign-in screen, so pressing back in BarcodeList does
						// not return to it.
						if (next) {

							Intent intent = new Intent(context,
									BarcodeList.class);
							startActivity(intent);
							finish();

						}
					}
				});
			}
		}, 1, 200);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// tm stays null until the first login reaches jobF2.
		if (tm != null) tm.cancel();
	}

}
