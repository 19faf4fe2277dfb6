/*
 * Second step of a barcode warranty registration: the user picks a Persian-calendar purchase date,
 * types a shop name and chooses a state and city, and the Next button copies these into the shared
 * static WarrantyCart and opens BarcodeSendToServer. Choosing a state calls refresh, which reloads
 * the city spinner from CitySql and keeps the state and city fields matched to what is selected.
 * While the form is open, WarrantyCheckTask polls the static serverResponse once a second on the
 * UI thread. Results 1 to 3, or any unmatched answer, write a message to
 * BarcodeRegisterStep1.error and close the screen. The static acBarcodeRegisterStep2 lets
 * BarcodeSendToServer close this screen after a successful send.
 */
package com.miravio.moulinex.barcode;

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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.adapter.CityAdapter;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.City;
import com.miravio.moulinex.model.CitySql;
import com.miravio.moulinex.model.Products;
import com.miravio.moulinex.model.WarrantyCart;
import com.miravio.moulinex.persindatepicker.PersianDatePicker;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class BarcodeRegisterStep2 extends Activity {
	/**
	 * Public and static so it can be filled from outside; only RegisterWebClientWarranty reads it,
	 * once a second.
	 */
	public static String serverResponseWebClientWarranty = "";
	Spinner spinnerCity;
	/**
	 * Current selections: state starts as the first state and city is reset by every refresh, so
	 * both are set before Next can read their ids.
	 */
	City city, state;
	TextView tvDate;
	EditText etShop;
	CitySql csql;
	Button btnSave;
	Context context;
	/**
	 * One static cart shared across screens; Next fills it and hands the same object to
	 * BarcodeSendToServer.wc.
	 */
	public static WarrantyCart wc = new WarrantyCart();
	public static Activity acBarcodeRegisterStep2;
	public static String serverResponse = "";
	TextView tvServerResponse;
	/**
	 * Loaded from warranty_check_errors. Indexes 0 to 3 are the messages for responseCode 0 to 3
	 * and index 4 is for unmatched answers, so the array needs at least five entries.
	 */
	String[] errorCode;
	/** Polls for the card check's answer; it stops with the screen. */
	Timer tm;
	ImageView imgNext;
	ImageView br_2_img_bullet_error, br_2_img_bullet_date,
			br_2_img_bullet_nameshop, br_2_img_bullet_state,
			br_2_img_bullet_city;

	/**
	 * Whole JSON bodies, compared case-insensitively; a body with extra spaces or fields matches
	 * none of them and takes the unmatched branch.
	 */
	String[] responseCode = { "{\"returnedValue\":\"1\"}",
			"{\"returnedValue\":\"2\"}", "{\"returnedValue\":\"3\"}",
			"{\"returnedValue\":\"ac\"}" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode_register_step2);
		acBarcodeRegisterStep2 = this;
		context = this;
		final Spinner spinnerState = (Spinner) findViewById(R.id.bradcode_register_step_2_sp_states);
		csql = new CitySql(context);
		// The list must not be empty, since lc.get(0) follows.
		final List<City> lc = csql.getAllState();

		spinnerCity = (Spinner) findViewById(R.id.bradcode_register_step_2_sp_city);
		// spinnerCity is looked up just above because refresh sets its adapter; calling refresh
		// before that would fail on a null spinner.
		state = lc.get(0);
		refresh(state);

		CityAdapter ca = new CityAdapter(context, R.layout.arch_spinner_layout,
				lc);
		spinnerState.setAdapter(ca);

		spinnerState
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						// The position indexes lc, the same list given to the state adapter, so
						// the two stay aligned.
						City c = lc.get(position);
						state = c;
						refresh(c);
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {
					}

				});

		// server response txt code
		BarcodeRegisterStep2.serverResponse = "";
		// The reset just above must happen before WarrantyCheckTask starts polling, so that a
		// response left from an earlier visit is not handled again.
		tvServerResponse = (TextView) findViewById(R.id.barcode_register_step_2_tv_server_response);
		tvServerResponse.setText(BarcodeRegisterStep2.serverResponse);

		// Start Task Resonse from Server
		WarrantyCheckTask();

		// this is to get error code
		errorCode = getResources()
				.getStringArray(R.array.warranty_check_errors);

		// One Dialog is reused; each click sets its content view again, so the picker is rebuilt
		// on every open.
		final Dialog dialog = new Dialog(this);
		tvDate = (TextView) findViewById(R.id.barcode_register_step_2_tv_date);
		tvDate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.setContentView(R.layout.arch_dialog_date);
				dialog.setTitle("تاریخ خرید را انتخاب کنید");
				dialog.show();
				Button btn = (Button) dialog
						.findViewById(R.id.arch_dialog_date_btn);
				btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PersianDatePicker pdp = (PersianDatePicker) dialog
								.findViewById(R.id.arch_dialog_date_pdp);
						// The dialog is dismissed first, but pdp is still held, so its date can be
						// read afterwards.
						dialog.cancel();
						int tempmonth = pdp.getDisplayPersianDate()
								.getPersianMonth();
						String stempmonth = "" + tempmonth;
						// Month and day are zero-padded to two digits. For example, month 7 and
						// day 15 give "yyyy/07/15", and month 12 with day 3 gives "yyyy/12/03".
						if (tempmonth < 10)
							stempmonth = 0
									+ ""
									+ pdp.getDisplayPersianDate()
											.getPersianMonth();
						int tempday = pdp.getDisplayPersianDate()
								.getPersianDay();
						String stempday = "" + tempday;
						if (tempday < 10)
							stempday = 0 + ""
									+ pdp.getDisplayPersianDate()
											.getPersianDay();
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

		etShop = (EditText) findViewById(R.id.tv_shopname);

		imgNext = (ImageView) findViewById(R.id.register_steep_2_img_next);
		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgNext.startAnimation(animBtn);

		// The bullet images are assigned further down in onCreate; this is fine because the
		// handler runs only on a click, after onCreate has returned.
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
						// The checks short-circuit, so once one fails the later ones are not run
						// for that click.
						if (Validation.dateIsValide(tvDate, br_2_img_bullet_date)
								&& Validation.nameIsValid(etShop,
										br_2_img_bullet_nameshop)
								&& Validation.spinnerIsValid(spinnerState,
										br_2_img_bullet_state)
								&& Validation.spinnerIsValid(spinnerCity,
										br_2_img_bullet_city)) {

							wc.setDate(tvDate.getText().toString());
							// The ids come from the city and state fields, which the spinner
							// listeners keep current, not from reading the spinners here.
							wc.setCity(city.getId());
							wc.setState(state.getId());
							wc.setShopAddress("");
							wc.setShopName(etShop.getText().toString());
							BarcodeSendToServer.wc = wc;
							Intent intent = new Intent(context,
									BarcodeSendToServer.class);
							startActivity(intent);
							finish();
						}
					}
				});
			}
		});

		// validation bullet images
		br_2_img_bullet_error = (ImageView) findViewById(R.id.br_2_img_bullet_error);

		br_2_img_bullet_date = (ImageView) findViewById(R.id.br_2_img_bullet_date);

		br_2_img_bullet_nameshop = (ImageView) findViewById(R.id.br_2_img_bullet_nameshop);

		br_2_img_bullet_state = (ImageView) findViewById(R.id.br_2_img_bullet_state);

		br_2_img_bullet_city = (ImageView) findViewById(R.id.br_2_img_bullet_city);

		// One animation instance is shared by all five bullets: each drops 100 px from above into
		// place over 1500 ms.
		TranslateAnimation animationTopToDown = new TranslateAnimation(0, 0,
				-100, 0);
		animationTopToDown.setDuration(1500);

		br_2_img_bullet_error.startAnimation(animationTopToDown);
		br_2_img_bullet_date.startAnimation(animationTopToDown);
		br_2_img_bullet_nameshop.startAnimation(animationTopToDown);
		br_2_img_bullet_state.startAnimation(animationTopToDown);
		br_2_img_bullet_city.startAnimation(animationTopToDown);

		// Starts 500 px to the left of each view and moves it into place over 1500 ms.
		TranslateAnimation animationRightToLeft = new TranslateAnimation(-500,
				0, 0, 0);
		animationRightToLeft.setDuration(1500);
		tvDate.startAnimation(animationRightToLeft);
		etShop.startAnimation(animationRightToLeft);
		spinnerState.startAnimation(animationRightToLeft);
		spinnerCity.startAnimation(animationRightToLeft);

	}

	/**
	 * Maps serverResponseWebClientWarranty the same way WarrantyCheckTask maps its field. The
	 * difference is that on the fourth code it shows a toast and constructs Products with the cart
	 * instead of staying idle. It uses its own local Timer, separate from the tm field.
	 */
	public void RegisterWebClientWarranty() {
		Timer tm = new Timer();
		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Nothing happens until the field differs from the empty literal; then
						// exactly one branch runs and the timer is cancelled.
						if (serverResponseWebClientWarranty != "") {

							if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[0])) {

								BarcodeRegisterStep1.error = errorCode[0];
								finish();

							} else if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[1])) {
								BarcodeRegisterStep1.error = errorCode[1];
								finish();

							} else if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[2])) {
								BarcodeRegisterStep1.error = errorCode[2];
								finish();

							} else if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[3])) {

								// this means the user is register succussafuly

								BarcodeRegisterStep1.error = errorCode[3];
								tvServerResponse.setText(errorCode[3]);

								Validation.toast("با موفقیت ثبت شد", context);
								// The constructor is called only for its effect; the object is not
								// kept.
								new Products(wc, context);

							} else {

								// unknown response
								BarcodeRegisterStep1.error = errorCode[4];
								finish();
							}

							// Cancelling here makes each answer handled once; finish alone would
							// not stop the timer.
							tm.cancel();
						}
					}
				});
			}
		}, 1, 1000);
	}

	// When refresh spinner but recivce city of state DataBase
	public void refresh(City StateIn) {
		// The list must not be empty, since get(0) follows.
		final List<City> AllCitiesOfState = csql.getAllCitiesOfState(StateIn);
		CityAdapter ca = new CityAdapter(context, R.layout.arch_spinner_layout,
				AllCitiesOfState);
		spinnerCity.setAdapter(ca);

		// Resetting to the first city means a state change never leaves a city from the previous
		// state selected.
		city = AllCitiesOfState.get(0);

		// The listener is replaced on every refresh so that it reads the current state's list; an
		// older listener would index into a stale list.
		spinnerCity
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> parentView,
							View selectedItemView, int position, long id) {
						City c = AllCitiesOfState.get(position);
						city = c;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parentView) {

					}

				});
	}

	/**
	 * Stores the timer in tm so that onDestroy can cancel it; the first check runs after 1 ms,
	 * then every 1000 ms.
	 */
	public void WarrantyCheckTask() {
		tm = new Timer();
		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						if (serverResponse != "") {

							if (serverResponse.equalsIgnoreCase(responseCode[0])) {

								BarcodeRegisterStep1.error = errorCode[0];
								finish();

							} else if (serverResponse
									.equalsIgnoreCase(responseCode[1])) {
								BarcodeRegisterStep1.error = errorCode[1];
								finish();

							} else if (serverResponse
									.equalsIgnoreCase(responseCode[2])) {
								BarcodeRegisterStep1.error = errorCode[2];
								finish();

							} else if (serverResponse
									.equalsIgnoreCase(responseCode[3])) {

								// this means the user is register succussafuly

								BarcodeRegisterStep1.error = errorCode[3];
								// On the fourth code the screen stays open and only shows the
								// message.
								tvServerResponse.setText(errorCode[3]);

							} else {

								// unknown response
								BarcodeRegisterStep1.error = errorCode[4];
								finish();
							}

							// Stops polling once an answer has been handled.
							tm.cancel();
						}
					}
				});
			}
		}, 1, 1000);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops the polling so that no callback calls finish or touches views after the activity
		// is gone.
		if (tm != null) tm.cancel();
	}
}
