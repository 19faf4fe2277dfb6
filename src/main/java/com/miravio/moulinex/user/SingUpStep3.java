/*
 * Final sign-up screen, which validates the national code and password, completes the static user
 * u filled by step 2, and sends it through WebClientSingUp. After sending, a Timer polls the
 * static serverResponse once a second on the UI thread and reacts to the first non-empty value. A
 * reply of 1, 2 or 3 stores an error text in SingUpStep2.error; 1 also returns to step 2. A reply
 * of ac saves the credentials and names to shared preferences, finishes the sign-up and sign-in
 * screens and opens BarcodeList. A new tap cancels the earlier poll, and onDestroy stops the poll
 * too.
 */
package com.miravio.moulinex.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.barcode.BarcodeList;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.server.WebClientSingUp;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The step 3 of singup <br>
 * this is the last step on entering results and others validations are <br>
 * carried out in previous steps **/
public class SingUpStep3 extends Activity {

	/**
	 * Shared across screens: step 2 sets phone, state, city and acquaintance code before starting
	 * this activity, and this one adds the national code and password.
	 */
	public static User u = new User();
	ImageView imgBullteCodemeli;
	EditText etCodeMeli;
	ImageView imgBulltePassword;
	EditText etPassword;
	ImageView imgBullteRepassword;
	EditText etRePassword;
	ImageView imgNewUser;
	Context context;
	/**
	 * Cleared to empty before each send; the poll does nothing while it stays empty.
	 */
	public static String serverResponse;

	Button btnSend;
	ImageView ivLoading;
	/** Polls for the sign-up answer; a new tap's poll replaces it, and it stops with the screen. */
	Timer tm;
	
	// All server responses that are handled
	String responseCode[] = {"{\"returnedValue\":\"1\"}","{\"returnedValue\":\"2\"}","{\"returnedValue\":\"3\"}","{\"returnedValue\":\"ac\"}"};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sing_up_step3);

		context = this;

		// Init all edittext
		etCodeMeli = (EditText) findViewById(R.id.singup_et_codemeli);
		etPassword = (EditText) findViewById(R.id.singup_et_password);
		etRePassword = (EditText) findViewById(R.id.singup_et_re_password);
		imgNewUser = (ImageView) findViewById(R.id.img_new_user);

		// Gets the image of bullets and run the animations for all.
		{
			imgBullteCodemeli = (ImageView) findViewById(R.id.st_3_img_bullte_codemeli);
			imgBulltePassword = (ImageView) findViewById(R.id.st_3_img_bullte_password);
			imgBullteRepassword = (ImageView) findViewById(R.id.st_3_img_bullte_repassword);

			Animation animationTopToDown = new TranslateAnimation(0, 0, -100,
					0);
			animationTopToDown.setDuration(1500);

			imgBullteCodemeli.startAnimation(animationTopToDown);
			imgBulltePassword.startAnimation(animationTopToDown);
			imgBullteRepassword.startAnimation(animationTopToDown);
		}

		final Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgNewUser.startAnimation(animBtn);

		{
			final ImageView register_steep_show = (ImageView) findViewById(R.id.register_steep_show);
			register_steep_show.startAnimation(animBtn);

		}

		imgNewUser.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgNewUser.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation a) {
					}

					public void onAnimationRepeat(Animation a) {
					}

					public void onAnimationEnd(Animation a) {

						// Sending happens only when both checks pass, and the password check is
						// skipped once the national code fails.
						if (Validation.codeMeliIsValid(etCodeMeli, imgBullteCodemeli) &&
								Validation.psswordIsValid(etPassword, etRePassword, imgBulltePassword, imgBullteRepassword)
								) {
							// Cleared first so an answer from an earlier attempt is not handled
							// again by the new poll.
							serverResponse="";
							
							u.setCodeMeli(etCodeMeli.getText().toString());
							u.setPassword(etPassword.getText().toString());
							refresh();
						}
					}
				});

			}
		});

		// slides controls from out of screen to inside of screen
		Animation animationRightToLeft = new TranslateAnimation(-500, 0, 0, 0);
		animationRightToLeft.setDuration(1500);
		etCodeMeli.startAnimation(animationRightToLeft);
		etPassword.startAnimation(animationRightToLeft);
		etRePassword.startAnimation(animationRightToLeft);
	}

	/**
	 * Sends the current static user and then starts polling for the answer.
	 */
	public void refresh(){
		// Show update message
		Validation.toast("بروزرسانی", context);

		// Calls SingUp web service with User parameters
		// User paramaters are static
		WebClientSingUp wcsu = new WebClientSingUp(context, u);
		wcsu.execute();
		
		SingUpTask();
	}
	
	/** Polls serverResponse every second and handles the sign up result. */
	public void SingUpTask() {

		// only the latest tap's poll handles the answer, so it is handled once
		if (tm != null) tm.cancel();
		tm = new Timer();
		tm.schedule( new TimerTask(){
			@Override
			public void run() {


				// Timer tasks run on a background thread, so view, toast and activity work is
				// posted to the UI thread.
				runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if (serverResponse != "") {
							
							
							// A reply of 1 finishes this screen and brings the existing step 2
							// forward; the error is set in this same UI-thread run, before step
							// 2's onResume displays it.
							if(serverResponse.equalsIgnoreCase(responseCode[0])){
								Intent openSingUpStep2 = new Intent(context,SingUpStep2.class);
								openSingUpStep2.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
								startActivity(openSingUpStep2);
								finish();
								SingUpStep2.error = getResources().getString(R.string.singup_error_user_copy);
								
							}else if(serverResponse.equalsIgnoreCase(responseCode[1])){
								// Replies of 2 and 3 keep this screen open and only show the
								// message as a toast.
								SingUpStep2.error = "رمز عبور مشکل دارد";
								Validation.toast(SingUpStep2.error, context);
								
							}else if(serverResponse.equalsIgnoreCase(responseCode[2])){
								SingUpStep2.error = "مشکلی در انجام عملیات وجود دارد مجدد امتحان کنید";
								Validation.toast(SingUpStep2.error, context);
								
							}else if(serverResponse.equalsIgnoreCase(responseCode[3])){
								SingUpStep2.error = "خوش امدید";

								// save user data on android shared preference
								{
									// The preferences file is named after the package and opened
									// private to the app, so other screens can read these keys
									// from the same file.
									String PACKAGE_NAME = context.getPackageName();
									String MyPREFERENCES  = PACKAGE_NAME;
								    SharedPreferences sharedPreferences = context.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
								    String 	CODEMELI = "CODEMELI",
								    		PASSWORD = "PASSWORD",
								    		NAME = "NAME",
								    		FAMILY = "FAMILY";
								    SharedPreferences.Editor editor = sharedPreferences.edit();									    
								    editor.putString(CODEMELI, u.getCodeMeli());
								    editor.putString(PASSWORD, u.getPassword());
								    editor.putString(NAME, u.getName());
								    editor.putString(FAMILY, u.getFamily());
								    // commit writes synchronously, so the saved values are on disk
								    // before the screens below are closed.
								    editor.commit();
								}

								// Close all 'singup' pages
								SingUpStep2.acSingUpStep2.finish();
								SingUpStep1.acSingUpStep1.finish();
								if(SingIn.acSingIn!=null) SingIn.acSingIn.finish();
								if(ClubStep0.acClubStep0!=null) ClubStep0.acClubStep0.finish();
							
							    // open BarcodeList activity with the welcome flag set
								Intent intent = new Intent(context,BarcodeList.class);
								// Set before starting the activity so BarcodeList can see the flag
								// when it is created.
								BarcodeList.showWelcome=true;
								startActivity(intent);
								
								finish();
							}else{
								SingUpStep2.error = "مشکلی در انجام عملیات وجود دارد مجدد امتحان کنید";
								Validation.toast(SingUpStep2.error, context);
							}
							
							// Runs after any non-empty answer, success or error, so a retry needs
							// another tap.
							tm.cancel();
						}
					}
				});

			}
		},1,1000);
	} 

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops polling when the screen goes away so no task starts activities from a destroyed
		// screen.
		if (tm != null) tm.cancel();
	}
}
