/*
 * Second sign-up screen, which collects a phone number, a state, a city and an acquaintance
 * source, then hands them to step 3 through the static user object SingUpStep3.u. Picking a state
 * calls refresh, which reloads the city spinner from CitySql and resets the static city to that
 * state's first entry. Tapping next plays a press animation, and only when it ends are the four
 * inputs validated and copied into the shared user before SingUpStep3 starts. The static error
 * text is written by step 3 and shown here in onCreate and again in onResume, so a failure
 * reported there appears when this screen comes back.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.adapter.CityAdapter;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.City;
import com.miravio.moulinex.model.CitySql;

import java.util.List;

/**
 * The step 2 of singup.
 */
public class SingUpStep2 extends Activity {
	/**
	 * Static so the listeners and the next-button handler share it; refresh sets it to the first
	 * city of the chosen state, and each later city pick replaces it.
	 */
	static City city;
	/**
	 * Static so the next-button handler can read it; it is set on every state pick, including the
	 * first one Android reports when the adapter is attached.
	 */
	static City state;
	ImageView imgBulletPhone;
	ImageView st_2_img_bullet_state;
	ImageView st_2_img_bullet_city;
	ImageView st_2_img_bullet_acq;
	EditText etPhone;
	Spinner spinner;
	ImageView imgNext;
	Spinner spinnerState;
	Spinner spinnerCity;
	TextView tvError;
	/**
	 * Message from a previous attempt; SingUpStep3 assigns it and this screen only displays it.
	 */
	public static String error = "";
	
	Context context;
	
	/** Acquaintance source chosen in the acq spinner. */
	int spinner_acq = 1;

	CitySql csql;
	/**
	 * Static handle to the running screen so SingUpStep3 can finish it after a successful sign-up.
	 */
	public static Activity acSingUpStep2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sing_up_step2);
		context = this;
		// Stored before any view setup so the static handle points at this instance even while
		// step 3 is being created.
		acSingUpStep2 = this;
		
		etPhone = (EditText) findViewById(R.id.singup_spinner_phone);

		// Gets the image of bullets and run the animations for all.
		{
			imgBulletPhone = (ImageView) findViewById(R.id.st_2_img_bullet_phone);
			st_2_img_bullet_state = (ImageView) findViewById(R.id.st_2_img_bullet_state);
			st_2_img_bullet_city = (ImageView) findViewById(R.id.st_2_img_bullet_city);
			st_2_img_bullet_acq = (ImageView) findViewById(R.id.st_2_img_bullet_acq);

			// Starts 100 pixels above the final position and settles there over 1.5 seconds; one
			// animation object is shared by all four bullets.
			Animation animationTopToDown = new TranslateAnimation(0, 0, -100,
					0);
			animationTopToDown.setDuration(1500);
			imgBulletPhone.startAnimation(animationTopToDown);
			st_2_img_bullet_state.startAnimation(animationTopToDown);
			st_2_img_bullet_city.startAnimation(animationTopToDown);
			st_2_img_bullet_acq.startAnimation(animationTopToDown);
		}
		
		tvError = (TextView) findViewById(R.id.singup_step_2_tv_error);
		
		csql = new CitySql(context);
		final List<City> lc = csql.getAllState();
		spinnerState = (Spinner) findViewById(R.id.singup_spinner_state);
		CityAdapter ca = new CityAdapter(context, R.layout.arch_spinner_layout, lc);
		spinnerState.setAdapter(ca);
		// Android reports the initial selection too, so the city spinner is filled for the first
		// state without a tap.
		spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parentView,
									   View selectedItemView, int position, long id) {
				City c = lc.get(position);
				state = c;
				refresh(c);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
		
		// Shows any error left by step 3 when the screen is recreated, for example the
		// duplicate-user message after step 3 sends the user back.
		tvError.setText(error);

		spinner = (Spinner) findViewById(R.id.spinner_acq);
		
		// Create an ArrayAdapter using the string array and a default spinner layout
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(this, 
				R.array.array_acq, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView,
									   View view, int position, long id) {
				// Matching is by label text, so a label that matches none of the five leaves
				// spinner_acq at its last value; for example picking the third label sets 3.
				String txtSpinner = spinner.getSelectedItem().toString();
				if(txtSpinner.equals("اینستاگرام"))spinner_acq=1;
				else if(txtSpinner.equals("دوستان و آشنایان"))spinner_acq=2;
				else if(txtSpinner.equals("موتور های جستجو"))spinner_acq=3;
				else if(txtSpinner.equals("تبلیغات"))spinner_acq=4;
				else if(txtSpinner.equals("پیامک"))spinner_acq=5;
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}

		});

		imgNext = (ImageView) findViewById(R.id.img_next);
		final Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		{
			final ImageView register_steep_show = (ImageView) findViewById(R.id.register_steep_show);
			register_steep_show.startAnimation(animBtn);
			imgNext.startAnimation(animBtn);
		}
		imgNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Validation waits for onAnimationEnd so the press animation finishes before the
				// next screen opens.
				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgNext.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					public void onAnimationStart(Animation a) {
					}

					public void onAnimationRepeat(Animation a) {
					}

					public void onAnimationEnd(Animation a) {
						
						// The checks short-circuit, so once one fails the later checks are not
						// run.
						if(	Validation.phoneIsValid(etPhone,imgBulletPhone) &&
							Validation.spinnerIsValid(spinnerState, st_2_img_bullet_state) &&
							Validation.spinnerIsValid(spinnerCity, st_2_img_bullet_city) &&
							Validation.spinnerIsValid(spinner, st_2_img_bullet_acq)){
							// fill user data for the next step										
							SingUpStep3.u.setPhone(etPhone.getText().toString());
							// Assumes a state and a city were already picked, which the state
							// spinner's initial selection provides.
							SingUpStep3.u.setState(state.getId());
							SingUpStep3.u.setCity(city.getId());
							SingUpStep3.u.setAcq(spinner_acq);
							
							Intent intent = new Intent(SingUpStep2.this,SingUpStep3.class);
							startActivity(intent);
						}
					}

				});

			}
		});
		
		
		// Looked up after the state listener was set; refresh uses this field and runs only when
		// the state selection callback fires, after onCreate returns.
		spinnerCity = (Spinner) findViewById(R.id.singup_spinner_city);

		// slides controls from out of screen to inside of screen
		Animation animationRightToLeft = new TranslateAnimation(-500, 0, 0, 0);
		animationRightToLeft.setDuration(1500);
		spinner.startAnimation(animationRightToLeft);
		etPhone.startAnimation(animationRightToLeft);
		spinnerState.startAnimation(animationRightToLeft);
		spinnerCity.startAnimation(animationRightToLeft);
		spinner.startAnimation(animationRightToLeft);

	}
	
	/**
	 * refresh the spinnerCity with cities of state in param.
	 */
	public void refresh(City StateIn) {
		// The list must hold at least one city, since its first entry is read right after the
		// adapter is set.
		final List<City> AllCitiesOfState = csql.getAllCitiesOfState(StateIn);
		CityAdapter ca = new CityAdapter(context,R.layout.arch_spinner_layout,	AllCitiesOfState);
		spinnerCity.setAdapter(ca);
		// Sets a default so the next button has a city even if the user never touches the city
		// spinner.
		city=AllCitiesOfState.get(0);
		spinnerCity.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parentView,View selectedItemView, int position, long id) {
				// Position indexes the same list the adapter was built from, so it maps straight
				// to a City.
				City c = AllCitiesOfState.get(position);
				city=c;
			}

			@Override
			public void onNothingSelected(AdapterView<?> parentView) {
			}
		});
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies the error because step 3 sets it just before bringing this screen back to the
		// front.
		tvError.setText(error);
	}
}
