/*
 * Collects the first sign-up step: first name, family name, a birth date chosen in a Persian date
 * picker dialog, and sex from a spinner. Tapping next plays a press animation and then validates
 * all four inputs in order. Only when every check passes are the values copied onto SingUpStep3.u
 * and SingUpStep2 opened, with this screen left on the back stack. The static handle acSingUpStep1
 * exposes the live instance.
 */
package com.miravio.moulinex.user;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.persindatepicker.PersianDatePicker;

public class SingUpStep1 extends Activity {
	Context context;
	EditText etName, etFamily;
	Spinner spinner;
	ImageView imgBulletName, imgBulletFamily, imgNext, st_1_img_bullet_date,
			st_1_img_bullet_sex;

	TextView tvDate;
	public static String error = "";
	public static Activity acSingUpStep1;
	/**
	 * Holds 1 or 2 according to the spinner's two labels. It stays 1 until the spinner reports
	 * another choice, and an unknown label leaves it unchanged.
	 */
	int sex = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sing_up_step1);

		// One dialog per screen, reused for every date tap; its layout is set again each time it
		// opens.
		final Dialog dialog = new Dialog(this);

		context = this;
		acSingUpStep1 = this;

		etName = (EditText) findViewById(R.id.sing_tv_step_1_et_name);
		etFamily = (EditText) findViewById(R.id.sing_tv_step_1_et_family);

		imgBulletName = (ImageView) findViewById(R.id.st_1_img_bullet_name);
		imgBulletFamily = (ImageView) findViewById(R.id.st_1_img_bullet_family);

		st_1_img_bullet_date = (ImageView) findViewById(R.id.st_1_img_bullet_date);
		st_1_img_bullet_sex = (ImageView) findViewById(R.id.st_1_img_bullet_sex);

		Animation animationTopToDown = new TranslateAnimation(0, 0, -100, 0);
		animationTopToDown.setDuration(1500);

		imgBulletName.startAnimation(animationTopToDown);
		imgBulletFamily.startAnimation(animationTopToDown);
		st_1_img_bullet_date.startAnimation(animationTopToDown);
		st_1_img_bullet_sex.startAnimation(animationTopToDown);

		spinner = (Spinner) findViewById(R.id.singup_spinner_sex);
		ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
				this, R.array.sex, android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i,
					long l) {
				// Compares the shown label text, so rewording the sex array without updating these
				// literals leaves sex at its last value.
				String txtSpinner = spinner.getSelectedItem().toString();
				if (txtSpinner.equals("مرد")) {
					sex = 1;
				} else if (txtSpinner.equals("زن")) {
					sex = 2;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		imgNext = (ImageView) findViewById(R.id.img_next);
		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgNext.startAnimation(animBtn);

		ImageView register_steep_show = (ImageView) findViewById(R.id.register_steep_show);
		register_steep_show.startAnimation(animBtn);

		imgNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);

				imgNext.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {
					}

					@Override
					public void onAnimationEnd(Animation animation) {

						// Checks run left to right and stop at the first failure, so later fields
						// are not checked, and their bullets not updated, until the earlier ones
						// pass.
						if (Validation.familyIsValidFarsi(etName, imgBulletName)
								&& Validation.familyIsValidFarsi(etFamily,
										imgBulletFamily)
								&& Validation.dateIsValide(tvDate, st_1_img_bullet_date)
								&& Validation.spinnerIsValid(spinner,
										st_1_img_bullet_sex)) {

							// Values are copied only after all checks pass; the date is stored as
							// the formatted text shown in tvDate.
							SingUpStep3.u.setName(etName.getText().toString());
							SingUpStep3.u.setFamily(etFamily.getText().toString());
							SingUpStep3.u.setSex(sex);
							SingUpStep3.u.setDate(tvDate.getText().toString());

							Intent intent = new Intent(SingUpStep1.this,
									SingUpStep2.class);
							startActivity(intent);

						}

					}
				});

			}
		});

		// Assigned after the next-button listener is set up, which works because that listener
		// reads tvDate only when tapped, after onCreate has returned.
		tvDate = (TextView) findViewById(R.id.sing_tv_step_1_tv_date);
		tvDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {

				dialog.setContentView(R.layout.arch_dialog_date);
				dialog.setTitle("انتخاب سال تولد");

				dialog.show();

				Button btn = (Button) dialog
						.findViewById(R.id.arch_dialog_date_btn);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The lookup runs when the button is pressed, so it finds the picker in
						// the layout set for this opening of the dialog.
						PersianDatePicker pdp = (PersianDatePicker) dialog
								.findViewById(R.id.arch_dialog_date_pdp);
						dialog.cancel();

						// Month and day are zero-padded to two digits
						int tempmonth = pdp.getDisplayPersianDate()
								.getPersianMonth();
						// Example: year 1370, month 3 and day 12 give 1370/03/12; month 11 stays
						// 11 with no padding.
						String stempmonth = tempmonth + "";
						if (tempmonth < 10) {
							stempmonth = "0"
									+ pdp.getDisplayPersianDate()
											.getPersianMonth();
						}

						int tempday = pdp.getDisplayPersianDate()
								.getPersianDay();
						String stempday = tempday + "";
						if (tempday < 10) {
							stempday = "0"
									+ pdp.getDisplayPersianDate()
											.getPersianDay();
						}

						// This text is what dateIsValide later checks and what gets copied as the
						// sign-up date.
						tvDate.setText(pdp.getDisplayPersianDate()
								.getPersianYear()
								+ "/"
								+ stempmonth
								+ "/"
								+ stempday);
					}
				});

			}
		});

		// Input fields slide in from 500 px to the left over 1.5 s, matching the bullets' drop.
		Animation animationRightToLeft = new TranslateAnimation(-500, 0, 0, 0);
		animationRightToLeft.setDuration(1500);

		spinner.startAnimation(animationRightToLeft);
		tvDate.startAnimation(animationRightToLeft);
		etName.startAnimation(animationRightToLeft);
		etFamily.startAnimation(animationRightToLeft);

	}

	/**
	 * Only calls the superclass; nothing is refreshed when the screen returns.
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

}
