/*
 * First screen of product registration: the user enters a model, a registration serial and a
 * product serial. The product serial can instead be filled by scanning a barcode through the ZXing
 * intent integration. Pressing next plays a press animation and then checks all three fields. When
 * they pass, a warranty check starts with the entered values, the second step opens, and the same
 * values are written into BarcodeRegisterStep2's static wc object. A public static error string is
 * shown on creation and again on every resume.
 */
package com.miravio.moulinex.barcode;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.miravio.moulinex.R;
import com.miravio.moulinex.animation.Rotate3dAnimation;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.server.WebClientWarrantyCheck;

public class BarcodeRegisterStep1 extends Activity implements View.OnClickListener {

	Context context;
	/**
	 * Holds the current instance in a public static field, so other classes can reach the running
	 * screen.
	 */
	public static Activity acBarcodeRegisterStep1;
	EditText etRegisterSerial, etProductSerial, etModel;
	ImageView btnOpenScaner;
	Button btnNext;
	/**
	 * Static, so its text outlives this activity; onCreate and onResume both copy it into tvError.
	 */
	public static String error = "";
	TextView tvError;
	ImageView imgNext;

	ImageView br_1_img_bullet_model, br_1_img_bullet_serial,
			br_1_img_bullet_cart, br_1_img_bullet_barcode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_barcode_register_step1);

		acBarcodeRegisterStep1 = this;

		context = this;
		btnOpenScaner = (ImageView) findViewById(R.id.img_btn_open_scaner);
		btnOpenScaner.setOnClickListener(this);

		etRegisterSerial = (EditText) findViewById(R.id.barcode_register_et_register_serial);
		etProductSerial = (EditText) findViewById(R.id.barcode_register_et_product_serial);
		etModel = (EditText) findViewById(R.id.barcode_register_et_model);

		br_1_img_bullet_model = (ImageView) findViewById(R.id.br_1_img_bullet_model);
		br_1_img_bullet_serial = (ImageView) findViewById(R.id.br_1_img_bullet_serial);

		br_1_img_bullet_cart = (ImageView) findViewById(R.id.br_1_img_bullet_cart);
		br_1_img_bullet_barcode = (ImageView) findViewById(R.id.br_1_img_bullet_barcode);

		// One downward slide of 100 pixels over 1.5 s is shared by all four bullet images, so they
		// drop in together.
		Animation animationTopToDown = new TranslateAnimation(0, 0, -100, 0);
		animationTopToDown.setDuration(1500);

		br_1_img_bullet_model.startAnimation(animationTopToDown);
		br_1_img_bullet_serial.startAnimation(animationTopToDown);

		br_1_img_bullet_cart.startAnimation(animationTopToDown);
		br_1_img_bullet_barcode.startAnimation(animationTopToDown);

		// The three fields and the scan button all enter from 500 pixels to the left over the same
		// 1.5 s.
		Animation animationRightToLeft = new TranslateAnimation(-500, 0, 0, 0);
		animationRightToLeft.setDuration(1500);

		etRegisterSerial.startAnimation(animationRightToLeft);
		etProductSerial.startAnimation(animationRightToLeft);
		etModel.startAnimation(animationRightToLeft);

		btnOpenScaner.startAnimation(animationRightToLeft);

		imgNext = (ImageView) findViewById(R.id.register_steep_1_img_next);
		imgNext.setOnClickListener(this);

		Animation animBtn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.rotate_and_down_to_up);
		imgNext.startAnimation(animBtn);

		tvError = (TextView) findViewById(R.id.barcode_register_tv_error);

		tvError.setText(error);

		ImageView imgHeader = (ImageView) findViewById(R.id.img_guaranty_card);

		DisplayMetrics screenDisplaySize = getResources().getDisplayMetrics();

		int screenDisplayHeight = screenDisplaySize.heightPixels;
		int screenDisplayWidth = screenDisplaySize.widthPixels;

		// header image takes a third of the screen height
		ViewGroup.LayoutParams imgHeaderParams = imgHeader.getLayoutParams();
		// For a screen 1920 pixels tall this gives 1920 / 3 + 1 = 641 pixels.
		imgHeaderParams.height = screenDisplayHeight / 3 + 1;

		imgHeader.setLayoutParams(imgHeaderParams);

		// With REVERSE, the button rocks back and forth until stopped.
		final Animation animation = new Rotate3dAnimation(0, 0, -20, 20, 0, 0);
		animation.setDuration(1000);
		animation.setRepeatCount(Animation.INFINITE);
		animation.setRepeatMode(Animation.REVERSE);

		btnOpenScaner.startAnimation(animation);

		Validation.toast(getString(R.string.txt_barcode_intro), context);

	}

	@Override
	public void onClick(View view) {
		// One listener serves both the scan button and the next button, choosing the action by the
		// clicked view's id.
		if (view.getId() == R.id.img_btn_open_scaner) {
			IntentIntegrator scanIntegrator = new IntentIntegrator(this);
			// The prompt text is passed as an extra to the scanner app. The scan result comes back
			// through onActivityResult.
			scanIntegrator
					.addExtra("PROMPT_MESSAGE", "Acme scanner | بارکد را روبروی دوربین بگیرد با دکمه های صدا می توانید فلش را روشن و خاموش کنید ");
			scanIntegrator.initiateScan();
		} else if (view.getId() == R.id.register_steep_1_img_next) {
			Animation animBtn = AnimationUtils.loadAnimation(
					getApplicationContext(), R.anim.btn_home);

			imgNext.startAnimation(animBtn);

			animBtn.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {
				}

				@Override
				public void onAnimationEnd(Animation animation) {

					// The checks run in order: model, then registration serial, then product
					// serial. Because && stops at the first failure, later fields are not checked
					// once an earlier one fails.
					if (Validation.nameIsValid(etModel, br_1_img_bullet_model)
							&& Validation.nameIsValid(etRegisterSerial,
									br_1_img_bullet_serial)
							&& Validation.nameIsValid(etProductSerial,
									br_1_img_bullet_cart)) {

						// All three steps run in the same animation callback: the warranty check
						// is given the three field values, then the next screen is started, then
						// the shared wc object is filled.
						webClientRun();

						Intent intent = new Intent(context,
								BarcodeRegisterStep2.class);
						startActivity(intent);

						sendToStep2();
					}
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		}
	}

	private void webClientRun() {
		WebClientWarrantyCheck wcwc = new WebClientWarrantyCheck(context,
				etRegisterSerial.getText().toString(), etProductSerial
						.getText().toString(), etModel.getText().toString());

		wcwc.execute();
	}

	public void sendToStep2() {
		// BarcodeRegisterStep2.wc is a static object and must already exist when this runs. The
		// values copied here are the same ones sent to the warranty check.
		BarcodeRegisterStep2.wc.setModel(etModel.getText().toString());
		BarcodeRegisterStep2.wc.setRegisterSerial(etRegisterSerial.getText()
				.toString());
		BarcodeRegisterStep2.wc.setProductSerial(etProductSerial.getText()
				.toString());
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// parseActivityResult returns null for results that did not come from the scanner, and
		// that case shows a toast. A scan with no contents, as on cancel, leaves the product
		// serial unchanged.
		IntentResult scanningResult = IntentIntegrator.parseActivityResult(
				requestCode, resultCode, intent);
		if (scanningResult != null) {
			String scanContent = scanningResult.getContents();
			if (scanContent != null) {
				etProductSerial.setText(scanContent + "");
			}
		} else {
			Validation.toast("دوباره تلاش کنید", context);

		}
	}

	@Override
	protected void onResume() {

		super.onResume();
		// Refreshes the message each time the screen returns, so an error set while another screen
		// was in front is shown.
		tvError.setText(error);
	}
}
