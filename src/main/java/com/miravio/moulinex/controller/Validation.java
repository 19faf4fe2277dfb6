/*
 * Static helpers for form input, plus network, notification and logout utilities. Each ...IsValid
 * helper marks its widget and returns the same boolean, so callers can combine several checks. On
 * a pass it sets the drawable_text_view background and, where an icon is passed, the src_bullet
 * icon. On a fail it sets the error drawable and src_bullet_error instead. Several checks look
 * only at text length, while familyIsValidFarsi relies on isPersian and the email and
 * national-code checks hand the text to EmailValidator and ValidateCodeMeli. logout clears the
 * product table and overwrites the stored login keys in shared preferences.
 */
package com.miravio.moulinex.controller;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.gitonway.lee.niftynotification.lib.Configuration;
import com.gitonway.lee.niftynotification.lib.Effects;
import com.gitonway.lee.niftynotification.lib.NiftyNotificationView;
import com.miravio.moulinex.R;
import com.miravio.moulinex.model.ProductsSql;

public class Validation {

	/**
	 * Passes for three or more characters of any kind, so "Ali" passes and "Al" fails; spaces
	 * count toward the length.
	 */
	public static boolean nameIsValid(EditText etName, ImageView img) {
		boolean retrunValue = false;
		String name = etName.getText().toString();
		if (name.length() > 2) {
			retrunValue = true;
			etName.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			etName.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;

	}

	/**
	 * Needs both the length rule of nameIsValid and isPersian. "ab c" is long enough but fails on
	 * script. The length is measured before isPersian strips spaces.
	 */
	public static boolean familyIsValidFarsi(EditText etFamily, ImageView img) {
		boolean retrunValue = false;
		String name = etFamily.getText().toString();
		if (name.length() > 2 && isPersian(name)) {
			retrunValue = true;
			etFamily.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			etFamily.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;
	}
	
	/**
	 * Checks only that the text is 8, 9 or 10 characters long; the content is not parsed, so
	 * "abcdefgh" passes.
	 */
	public static boolean dateIsValide(TextView tvDate, ImageView img) {
		boolean retrunValue = false;
		String date = tvDate.getText().toString();
		if (date.length() == 10 || date.length() == 8 || date.length() == 9) {
			retrunValue = true;
			tvDate.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			tvDate.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;
	}
	
	/**
	 * Fails only when the selected item's text equals the fixed Persian string, ignoring case.
	 * getSelectedItem() returns null when the spinner has no selection, and toString() on it then
	 * throws.
	 */
	public static boolean spinnerIsValid(Spinner s,ImageView img) {
		boolean retrunValue = false;
		
		if (!s.getSelectedItem().toString().equalsIgnoreCase("انتخاب کنید")) {
			retrunValue = true;
			s.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			s.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;
	}
	
	
	
	/**
	 * Spaces are removed after trimming, so only the remaining characters are tested. An empty or
	 * all-space string has nothing to test and returns true. Example: "علی" passes, while "Ali"
	 * fails at once because 'A' is 0x41. Inner tabs and Latin digits fail too.
	 */
	public static boolean isPersian(String textWithoutSpace) {
		textWithoutSpace=textWithoutSpace.trim().replaceAll(" ","");
		boolean result=true;
		for (int i = 0; i < textWithoutSpace.length();) {
		    int c = textWithoutSpace.codePointAt(i);
		    // every code point must lie in the Arabic script block
		    if (c >= 0x0600 && c <= 0x06E0)
		        i += Character.charCount(c);
		    else {
		        return false;
		    }
		}
		return result;
	}

	/**
	 * Same length rule as nameIsValid with no script check; familyIsValidFarsi is the variant that
	 * also needs Persian text.
	 */
	public static boolean familyIsValid(EditText etFamily, ImageView img) {
		boolean retrunValue = false;
		String name = etFamily.getText().toString();
		if (name.length() > 2) {
			retrunValue = true;
			etFamily.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			etFamily.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;

	}

	/**
	 * Validity is decided by a new EmailValidator's validate method; this method only maps that
	 * result onto the field and icon.
	 */
	public static boolean emailIsValid(EditText etEmail, ImageView img) {
		boolean retrunValue = false;
		String email = etEmail.getText().toString();
		EmailValidator ev = new EmailValidator();
		if (ev.validate(email)) {
			retrunValue = true;
			etEmail.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			etEmail.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;
	}

	/**
	 * Accepts exactly 11 characters of any kind; the text is not checked for digits.
	 */
	public static boolean phoneIsValid(EditText etPhone, ImageView img) {
		boolean retrunValue = false;
		String phone = etPhone.getText().toString();
		if (phone.length() == 11) {
			retrunValue = true;
			etPhone.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			etPhone.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;
	}

	/**
	 * Variant without an icon, so only the field background changes; the check itself is
	 * ValidateCodeMeli.checkCocdeMeli.
	 */
	public static boolean codeMeliIsValid(EditText etCodeMeli) {
		boolean retrunValue = false;
		if (ValidateCodeMeli.checkCocdeMeli(etCodeMeli.getText().toString())) {
			retrunValue = true;
			etCodeMeli.setBackgroundResource(R.drawable.drawable_text_view);
		} else {
			retrunValue = false;
			etCodeMeli.setBackgroundResource(R.drawable.drawable_text_view_error);
		}
		return retrunValue;
	}

	/**
	 * Same check as the one-argument form, also switching the icon.
	 */
	public static boolean codeMeliIsValid(EditText etCodeMeli, ImageView img) {
		boolean retrunValue = false;
		if (ValidateCodeMeli.checkCocdeMeli(etCodeMeli.getText().toString())) {
			retrunValue = true;
			etCodeMeli.setBackgroundResource(R.drawable.drawable_text_view);
			img.setImageResource(R.drawable.src_bullet);
		} else {
			retrunValue = false;
			etCodeMeli.setBackgroundResource(R.drawable.drawable_text_view_error);
			img.setImageResource(R.drawable.src_bullet_error);
		}
		return retrunValue;
	}

	/**
	 * Both fields must have at least 6 characters and be equal. Length is tested first, so "abc12"
	 * typed twice still fails. Both fields and both icons get the same state in every branch.
	 */
	public static boolean psswordIsValid(EditText etPassword, EditText etRePassword,
			ImageView imgPassword, ImageView imgRePassword) {
		boolean retrunValue = false;
		String password = etPassword.getText().toString();
		String rePassword = etRePassword.getText().toString();

		if (password.length() >= 6 && rePassword.length() >= 6) {
			if (password.equals(rePassword)) {
				retrunValue = true;
				etPassword
						.setBackgroundResource(R.drawable.drawable_text_view);
				etRePassword
						.setBackgroundResource(R.drawable.drawable_text_view);
				imgRePassword.setImageResource(R.drawable.src_bullet);
				imgPassword.setImageResource(R.drawable.src_bullet);
			} else {
				retrunValue = false;
				etPassword
						.setBackgroundResource(R.drawable.drawable_text_view_error);
				etRePassword
						.setBackgroundResource(R.drawable.drawable_text_view_error);
				imgRePassword.setImageResource(R.drawable.src_bullet_error);
				imgPassword.setImageResource(R.drawable.src_bullet_error);
			}
		} else {
			retrunValue = false;
			etPassword
					.setBackgroundResource(R.drawable.drawable_text_view_error);
			etRePassword
					.setBackgroundResource(R.drawable.drawable_text_view_error);
			imgRePassword.setImageResource(R.drawable.src_bullet_error);
			imgPassword.setImageResource(R.drawable.src_bullet_error);
		}

		return retrunValue;

	}
	
	/**
	 * Any non-empty text passes; there is no minimum length and no match against a second field.
	 */
	public static boolean psswordIsValid(EditText etPassword, ImageView img) {
		boolean retrunValue = false;
		String password = etPassword.getText().toString();
		

		if (password.length() >= 1) {
				retrunValue = true;
				etPassword	.setBackgroundResource(R.drawable.drawable_text_view);
				img.setImageResource(R.drawable.src_bullet);
			} else {
				retrunValue = false;
				etPassword	.setBackgroundResource(R.drawable.drawable_text_view_error);
				img.setImageResource(R.drawable.src_bullet_error);
			}
		

		return retrunValue;

	}

	public static String PASSWORD = "YOUR_PASSWORD";
	public static String CODEMELI = "1234567890";

	/**
	 * True whenever getActiveNetworkInfo is non-null; the returned NetworkInfo's connection state
	 * is not examined.
	 */
	public static boolean isNetworkConnected(Context ctx) {
		ConnectivityManager cm = (ConnectivityManager) ctx
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);
		NetworkInfo ni = cm.getActiveNetworkInfo();
		if (ni == null) {
			return false;
		} else
			return true;
	}

	/**
	 * Shows msg as a NiftyNotificationView notice with the thumbSlider effect, a 1000 ms
	 * animation, a 3000 ms display time, two text lines and a view height of 48. The context is
	 * cast to Activity, so a non-Activity context throws ClassCastException. R.id.mLyout is passed
	 * as the layout id for the notice.
	 */
	public static void toast(String msg, Context context) {
		
		Effects effect = Effects.thumbSlider;

		Configuration cfg = new Configuration.Builder().setAnimDuration(1000)
				.setDispalyDuration(3000).setBackgroundColor("#FFBDC3C7")
				.setTextColor("#FF444444")
				.setIconBackgroundColor("#FFFFFFFF").setTextPadding(5)
				.setViewHeight(48).setTextLines(2)
				.setTextGravity(Gravity.CENTER).build();

		NiftyNotificationView.build(((Activity) context), msg,
				effect, R.id.mLyout, cfg).setIcon(R.drawable.ic_launcher)
				.show();
	}

	public static String CRTEXT = "CHANGE_ME_KEY_16";

	/**
	 * Clears all saved products through ProductsSql first. It then writes "usernotlogin" into the
	 * CODEMELI, PASSWORD, NAME and FAMILY keys of the private preferences file named after the
	 * package. The local CODEMELI and PASSWORD strings are key names and shadow the static fields
	 * of the same name. commit() writes synchronously, so the values are stored before the method
	 * returns.
	 */
	public static void logout(Context context) {
		ProductsSql psql = new ProductsSql(context);
		psql.productsDeleteAll();
		final String PACKAGE_NAME = context.getPackageName();
		final String MyPREFERENCES = PACKAGE_NAME;
		SharedPreferences sharedPreferences = context
				.getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
		final String CODEMELI = "CODEMELI";
		final String PASSWORD = "PASSWORD";
		final String NAME = "NAME";
		final String FAMILY = "FAMILY";
		String usernotlogin = "usernotlogin";
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(CODEMELI, usernotlogin);
		editor.putString(PASSWORD, usernotlogin);
		editor.putString(NAME, usernotlogin);
		editor.putString(FAMILY, usernotlogin);
		editor.commit();
	}
}
