/*
 * Runs the password-recovery form: a national-code field and a phone field, each with a bullet
 * image that Validation uses to mark errors. Tapping send plays a press animation. When it ends,
 * the device is online, both fields pass validation and no request is running, it starts
 * WebClientForgotPassword and a once-a-second poll. The poll watches the static serverResponse,
 * which is cleared before each request. Once that field holds anything else, the poll shows a
 * message and sending is allowed again.
 */
package com.miravio.moulinex.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.server.WebClientForgotPassword;

import java.util.Timer;
import java.util.TimerTask;

public class ForgotPassword extends Activity {
	Context context;
	EditText etCodeMeli, etPhone;
	ImageView imgSend,imgCodeMeli, imgPhone;
	/**
	 * Exact reply bodies that the poll compares with serverResponse, ignoring case; index 0, 1 and
	 * 2 select txt_forgot_1, txt_forgot_2 and txt_forgot_3.
	 */
	String[] responseCode = { "{\"returnedValue\":\"1\"}",
			"{\"returnedValue\":\"2\"}", "{\"returnedValue\":\"ac\"}" };
	public static String serverResponse;
	/**
	 * True from the start of a request until the poll sees a reply; while it is true, further taps
	 * send nothing.
	 */
	boolean connecting = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_forgot_password);
		context = this;

		imgCodeMeli = (ImageView) findViewById(R.id.imageView01);
		imgPhone = (ImageView) findViewById(R.id.imageView02);
		etCodeMeli = (EditText) findViewById(R.id.textView01);
		etPhone = (EditText) findViewById(R.id.textView02);
		imgSend = (ImageView) findViewById(R.id.forgot_img);

		// Bullets drop 100 px into place and the fields slide in from 500 px to the left, both
		// over 1.5 s.
		Animation animationTopToDown = new TranslateAnimation(0, 0, -100, 0);
		animationTopToDown.setDuration(1500);

		imgCodeMeli.startAnimation(animationTopToDown);
		imgPhone.startAnimation(animationTopToDown);

		Animation animationRightToLeft = new TranslateAnimation(-500, 0, 0, 0);
		animationRightToLeft.setDuration(1500);

		etCodeMeli.startAnimation(animationRightToLeft);
		etPhone.startAnimation(animationRightToLeft);

		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgSend.startAnimation(animBtn);

		imgSend.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				Animation animationout = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgSend.startAnimation(animationout);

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

								// Offline taps only show the no-connection toast. With invalid
								// fields Validation flags them and nothing is sent, and this
								// method shows no toast.
								if (Validation.isNetworkConnected(context)) {

									if (Validation.codeMeliIsValid(etCodeMeli, imgCodeMeli)
											&& Validation.phoneIsValid(etPhone,
													imgPhone) && !connecting) {

										Animation animationout = AnimationUtils
												.loadAnimation(
														getApplicationContext(),
														R.anim.btn_login);
										imgSend.startAnimation(animationout);

										// Cleared before the request starts so a reply left from
										// an earlier attempt cannot end the new poll at once.
										serverResponse = "";
										connecting = true;

										WebClientForgotPassword wcfp = new WebClientForgotPassword(
												context, etCodeMeli.getText()
														.toString(), etPhone
														.getText().toString());
										wcfp.execute();
										
										// The poll starts right after execute, so it may run
										// several times before a reply appears, and those runs do
										// nothing.
										ForgotPasswordTask();
										
										Validation.toast(
												getString(R.string.txt_form_sendring),
												context);

									}
								} else
									Validation.toast(
											getString(R.string.no_connection_title),
											context);

							}
						});

			}
		});

	}

	// Polls every second until the web client has stored the server response
	public void ForgotPasswordTask() {

		final Timer tm = new Timer();
		// The first run comes after 1 ms, then one every 1000 ms on the timer thread; each run
		// moves to the UI thread because it touches views and shows toasts.
		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						String message = "";

						if (serverResponse != ""
								&& serverResponse
										.equalsIgnoreCase(responseCode[0])) {
							message = getString(R.string.txt_forgot_1);

						} else if (serverResponse != ""
								&& serverResponse
										.equalsIgnoreCase(responseCode[1])) {
							message = getString(R.string.txt_forgot_2);
						} else if (serverResponse != ""
								&& serverResponse
										.equalsIgnoreCase(responseCode[2])) {
							message = getString(R.string.txt_forgot_3);
						}

						// Any non-empty reply ends polling, even one that matches none of the
						// three codes; in that case the toast gets an empty message.
						if (serverResponse != "") {
							imgSend.clearAnimation();

							tm.cancel();
							Validation.toast(message, context);
							connecting = false;
						}

					}
				});
			}
		}, 1, 1000);
	}

}
