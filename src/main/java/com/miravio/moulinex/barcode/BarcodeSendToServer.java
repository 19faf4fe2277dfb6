/*
 * Sends the WarrantyCart in wc to the server and shows the outcome. retrySend, run on create and
 * by the Retry button, clears the static answer and checks the network. If connected, it starts
 * WebClientWarranty and RegisterWebClientWarranty, which polls until the static answer is filled.
 * The fourth response code saves the cart through Products and closes this screen and both
 * registration screens through their static references. Any other code leaves the screen open with
 * a message so the user can retry, open network settings or send the details by SMS.
 */
package com.miravio.moulinex.barcode;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.miravio.moulinex.R;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.Products;
import com.miravio.moulinex.model.WarrantyCart;
import com.miravio.moulinex.server.WebClientWarranty;

import java.util.Timer;
import java.util.TimerTask;

public class BarcodeSendToServer extends Activity {
	ImageView imgSms;
	ImageView imgSetting;
	ImageView imgRetry;
	Context context;
	public static String serverResponse;
	/**
	 * Must be set by the opening screen before start; retrySend sends it and the SMS button reads
	 * its model and serials.
	 */
	public static WarrantyCart wc;
	public static String serverResponseWebClientWarranty = "";
	ImageView imgStatus;
	TextView tvStatus;
	/** Polls for the answer to the latest send; a retry's poll replaces it, and it stops with the screen. */
	Timer tm;
	String[] errorCode;

	String[] responseCode = { "{\"returnedValue\":\"1\"}",
			"{\"returnedValue\":\"2\"}", "{\"returnedValue\":\"3\"}",
			"{\"returnedValue\":\"ac\"}" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode_send_to_server);
		context = this;
		imgStatus = (ImageView) findViewById(R.id.img_status);
		tvStatus = (TextView) findViewById(R.id.tv_status);
		imgSms = (ImageView) findViewById(R.id.img_send_by_sms);
		imgSetting = (ImageView) findViewById(R.id.img_network_setteng);
		imgRetry = (ImageView) findViewById(R.id.img_try_retry);

		errorCode = getResources()
				.getStringArray(R.array.warranty_check_errors);

		// Runs after the views are found, because it reads imgSetting, tvStatus and imgStatus
		// right away.
		retrySend();

		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgSms.startAnimation(animBtn);
		imgSetting.startAnimation(animBtn);
		imgRetry.startAnimation(animBtn);
		if (!Validation.isNetworkConnected(context)) {
			imgSetting.startAnimation(animBtn);
		}

		imgSetting.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation animationout = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgSetting.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// The dialog opens whether or not the device is currently connected.
						showNoConnectionDialog(context);
					}
				});
			}
		});

		imgRetry.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation animationout = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgRetry.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Resends the same cart; the new poll replaces the earlier one.
						retrySend();
					}
				});
			}
		});

		imgSms.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation animationout = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.btn_home);
				imgSms.startAnimation(animationout);
				animationout.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {

						String phoneNo = "+9810005550100";
						// The fields are joined with "+". For example, model M, product serial P
						// and register serial R give "M+P+R".
						String message = wc.getModel() + "+"
								+ wc.getProductSerial().toString() + "+"
								+ wc.getRegisterSerial().toString();
						// If no app handles the sms: intent, startActivity throws, and the catch
						// shows a try-again toast instead.
						try {

							Intent intent = new Intent(Intent.ACTION_VIEW, Uri
									.parse("sms:" + phoneNo));
							intent.putExtra("sms_body", message);
							startActivity(intent);

							Validation.toast(getString(R.string.txt_sending),
									context);
						} catch (Exception e) {
							Validation.toast(
									getString(R.string.txt_try_agen), context);
							e.printStackTrace();
						}

					}
				});
			}
		});

	}

	/**
	 * Polls every 3 seconds, starting after 1 ms, until serverResponseWebClientWarranty is
	 * non-empty. Each call replaces the earlier call's Timer, so an answer is handled once.
	 */
	public void RegisterWebClientWarranty() {

		if (tm != null) tm.cancel();
		tm = new Timer();

		tm.schedule(new TimerTask() {
			@Override
			public void run() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Until the answer arrives, each tick does nothing.
						if (serverResponseWebClientWarranty != "") {

							if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[0])) {

								BarcodeRegisterStep1.error = errorCode[0];
								tvStatus.setText(errorCode[0]);

							} else if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[1])) {

								BarcodeRegisterStep1.error = errorCode[1];
								tvStatus.setText(errorCode[1]);

							} else if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[2])) {
								BarcodeRegisterStep1.error = errorCode[2];
								tvStatus.setText(errorCode[2]);

							} else if (serverResponseWebClientWarranty
									.equalsIgnoreCase(responseCode[3])) {

								// this means the user is register
								// succussafuly

								BarcodeRegisterStep1.error = errorCode[3];
								tvStatus.setText(errorCode[3]);

								Validation.toast("با موفقیت ثبت شد.", context);
								// Constructed only for its effect, with the sent cart.
								new Products(wc, context);

								// Closes this screen and both earlier steps; this relies on both
								// static activity references having been set.
								finish();
								BarcodeRegisterStep1.acBarcodeRegisterStep1
										.finish();
								BarcodeRegisterStep2.acBarcodeRegisterStep2
										.finish();

							} else {

								// Unmatched answers show a toast and message 4 but keep the screen
								// open.
								Validation.toast(
										"ثبت نشد! این کارت تکراری است",
										context);

								tvStatus.setText(errorCode[4]);

								BarcodeRegisterStep1.error = errorCode[4];
							}
							// the answer stays on screen, with how to send again below it
							tvStatus.append("\n" + getString(R.string.txt_try_agen));
							// Stops the loading animation that retrySend started.
							imgStatus.clearAnimation();
							// Stops polling so that the answer is not handled again on the next
							// tick.
							tm.cancel();
						}
					} // run UI

				});
			}
		}, 1, 3000);
	}

	public void retrySend() {
		// Cleared before sending so that an answer left from an earlier attempt is not taken as
		// this one's.
		serverResponseWebClientWarranty = "";
		if (Validation.isNetworkConnected(context)) {

			// When connected, the settings button animates away and is hidden; the GONE check
			// keeps the animation from replaying on later retries.
			if (imgSetting.getVisibility() != View.GONE) {
				Animation animBtn = AnimationUtils.loadAnimation(
						getApplicationContext(), R.anim.ratate_and_up_to_down);
				imgSetting.startAnimation(animBtn);

				animBtn.setAnimationListener(new Animation.AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {
					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						imgSetting.setVisibility(View.GONE);
					}
				});
			}

			tvStatus.setText(getString(R.string.txt_sending));
			Animation animBtn = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.anim_loading_send_to_server);
			imgStatus.startAnimation(animBtn);

			WebClientWarranty wcw = new WebClientWarranty(context, wc);
			// The request starts before polling, and polling waits on the static field, so the
			// order of results does not matter.
			wcw.execute();
			RegisterWebClientWarranty();
			imgStatus.setImageResource(R.drawable.icon_send_to_server);
		} else {
			// When offline, no request is sent and no poll is started; only the status changes.
			imgStatus.setImageResource(R.drawable.icon_nointernet);
			tvStatus.setText(R.string.no_connection);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops any running poll so that its callbacks do not touch this screen's views after it
		// is gone.
		if (tm != null) tm.cancel();
	}

	/**
	 * Static, so any Context can show it: the positive button opens the wireless settings, and the
	 * other actions only close the dialog.
	 */
	public static void showNoConnectionDialog(final Context ctx1) {
		final Context ctx = ctx1;
		AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
		builder.setCancelable(true);
		builder.setMessage(R.string.no_connection);
		builder.setTitle(R.string.no_connection_title);
		builder.setPositiveButton(R.string.settings,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						ctx.startActivity(new Intent(
								Settings.ACTION_WIRELESS_SETTINGS));
					}
				});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				});
		builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {
			}
		});
		builder.show();
	}
}
