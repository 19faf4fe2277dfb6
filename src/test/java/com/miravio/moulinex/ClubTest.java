/*
 * Robolectric tests walk through the customer club screens: the entry screen, sign in, forgot
 * password, the three sign-up steps and sign out, plus the field checks and the Persian date
 * conversion they rely on. Screens are driven through the Phone helper. Results are read from the
 * app's shared preferences, its local product and city tables, and static fields such as
 * SingUpStep3.u, which carries the user between steps and between tests. Tests that need the
 * server's answer wait on a condition with Phone.waitFor.
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.miravio.moulinex.barcode.BarcodeList;
import com.miravio.moulinex.controller.ValidateCodeMeli;
import com.miravio.moulinex.controller.Validation;
import com.miravio.moulinex.model.AddStateAndCitesBackground;
import com.miravio.moulinex.model.City;
import com.miravio.moulinex.model.CitySql;
import com.miravio.moulinex.model.Products;
import com.miravio.moulinex.model.ProductsSql;
import com.miravio.moulinex.persindatepicker.util.PersianCalendarUtils;
import com.miravio.moulinex.user.ClubStep0;
import com.miravio.moulinex.user.ForgotPassword;
import com.miravio.moulinex.user.SingIn;
import com.miravio.moulinex.user.SingUpStep1;
import com.miravio.moulinex.user.SingUpStep2;
import com.miravio.moulinex.user.SingUpStep3;
import com.miravio.moulinex.user.User;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import standin.StandInServer;

/** The customer club's entry, sign in, forgot password, sign up, sign out. */
@RunWith(RobolectricTestRunner.class)
public class ClubTest {

	/**
	 * Already registered with password demo1234, so signing up with it fails and signing in
	 * succeeds. Its first nine digits weigh to 243, 243 % 11 = 1, and 1 is also its last digit.
	 */
	static final String DEMO = "2741583961";

	@Before
	public void setUp() {
		Phone.setUp();
	}

	static SharedPreferences prefs() {
		// The same file the app keeps its first-run flags and signed-in user in.
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.miravio.moulinex", 0);
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static void tap(Activity a, int id) {
		a.findViewById(id).performClick();
		// Lets the click's follow-up work, and any screen it starts, run before the test checks.
		Phone.idle(1000);
	}

	static void pick(Activity a, int id, int position) {
		((Spinner) a.findViewById(id)).setSelection(position);
		Phone.idle(100);
	}

	static void opens(Class<?> type) {
		// Compares against the component of the intent Phone.started() returns.
		assertEquals(type.getName(), Phone.started().getComponent().getClassName());
	}

	static boolean marked(ImageView bullet) {
		// A bullet counts as marked when its drawable was made from the error bullet.
		return shadowOf(bullet.getDrawable()).getCreatedFromResId() == R.drawable.src_bullet_error;
	}

	/** The state/city table is filled up to its last row (the last city, of state 98). */
	static boolean citiesFilled() {
		return !new CitySql(RuntimeEnvironment.getApplication()).getAllCitiesOfState(new City(98, "")).isEmpty();
	}

	/** A valid national code that no test used before. */
	static String newCode() {
		// The last nine digits of the nano clock, zero padded. The check digit follows the
		// ValidateCodeMeli rule, so "100000006" weighs to 22, r = 0, and the code is "1000000060".
		String s = String.format("%09d", System.nanoTime() % 1000000000L);
		int sum = 0;
		for (int i = 0; i < 9; i++) {
			sum += (s.charAt(i) - '0') * (10 - i);
		}
		int r = sum % 11;
		return s + (r < 2 ? r : 11 - r);
	}

	@Test
	public void signedOutHomeOpensClubEntryAndItsThreeButtons() {
		// Marks the help as seen so MainActivity opens no help screen and the next screen is the
		// club entry.
		prefs().edit().putInt("firstrRunAppHelp", 1).commit();
		MainActivity main = Phone.start(MainActivity.class);
		assertEquals(View.GONE, main.findViewById(R.id.side_menu_LinearLayout_logout).getVisibility());
		tap(main, R.id.main_imageView_product_new);
		Activity club = Phone.next();
		assertTrue(club instanceof ClubStep0);
		club.findViewById(R.id.login_img_forgot).performClick();
		// The forgot link has started nothing until Phone.idle runs, so its screen opens only
		// afterwards.
		assertNull(Phone.started());
		Phone.idle(1000);
		opens(ForgotPassword.class);
		tap(club, R.id.login_img_singup);
		opens(SingUpStep1.class);
		tap(club, R.id.login_img_login);
		opens(SingIn.class);
		// Only after the sign-in button is the entry screen checked to be closing.
		assertTrue(club.isFinishing());
	}

	@Test
	public void signUpThroughThreeStepsEndsSignedIn() {
		// Step 2's spinners need the state and city table, so it is filled first and the test
		// waits for its last row.
		new AddStateAndCitesBackground(RuntimeEnvironment.getApplication()).execute();
		Phone.waitFor(ClubTest::citiesFilled);
		Activity s1 = Phone.start(SingUpStep1.class);
		type(s1, R.id.sing_tv_step_1_et_name, "مریم");
		type(s1, R.id.sing_tv_step_1_et_family, "کریمی");
		s1.findViewById(R.id.sing_tv_step_1_tv_date).performClick();
		Dialog date = ShadowDialog.getLatestDialog();
		((NumberPicker) date.findViewById(R.id.yearNumberPicker)).setValue(1370);
		((NumberPicker) date.findViewById(R.id.monthNumberPicker)).setValue(3);
		((NumberPicker) date.findViewById(R.id.dayNumberPicker)).setValue(7);
		date.findViewById(R.id.arch_dialog_date_btn).performClick();
		// Wheel values 1370, 3 and 7 come back zero padded as 1370/03/07.
		assertEquals("1370/03/07", Phone.text(s1.findViewById(R.id.sing_tv_step_1_tv_date)).trim());
		// Spinner positions become stored values: sex position 2 is stored as 2, acq position 2 as
		// 2, and state position 1 as id 9. The city is left as it starts and is checked as 80.
		pick(s1, R.id.singup_spinner_sex, 2);
		tap(s1, R.id.img_next);

		Activity s2 = Phone.next();
		type(s2, R.id.singup_spinner_phone, "09351234567");
		pick(s2, R.id.singup_spinner_state, 1);
		assertEquals("تهران", ((Spinner) s2.findViewById(R.id.singup_spinner_state)).getSelectedItem().toString());
		pick(s2, R.id.spinner_acq, 2);
		tap(s2, R.id.img_next);

		Activity s3 = Phone.next();
		// A fresh code, since a registered one sends the user back to step 2 with an error.
		String code = newCode();
		type(s3, R.id.singup_et_codemeli, code);
		type(s3, R.id.singup_et_password, "secret12");
		type(s3, R.id.singup_et_re_password, "secret12");
		tap(s3, R.id.img_new_user);
		Phone.waitFor(s3::isFinishing);
		Activity list = Phone.next();
		assertTrue(list instanceof BarcodeList);
		// A finished sign-up closes all three steps and opens BarcodeList with its welcome flag
		// set.
		assertTrue(BarcodeList.showWelcome && s1.isFinishing() && s2.isFinishing());
		assertTrue(Phone.text(list).contains("سلام، مریم کریمی"));
		assertEquals(code + " secret12", prefs().getString("CODEMELI", "") + " " + prefs().getString("PASSWORD", ""));
		// One static User collects every step's fields; the next test fills it directly.
		User u = SingUpStep3.u;
		assertEquals("1370/03/07|2|09351234567|9|80|2", u.getDate() + "|" + u.getSex() + "|" + u.getPhone() + "|"
				+ u.getState() + "|" + u.getCity() + "|" + u.getAcq());
	}

	@Test
	public void signUpWithRegisteredCodeComesBackToStep2WithItsError() {
		// Fills what steps 1 and 2 would, so the test can start at step 3.
		User u = SingUpStep3.u;
		u.setName("سارا");
		u.setFamily("احمدی");
		u.setPhone("09121234567");
		u.setState(9);
		u.setCity(80);
		Activity s3 = Phone.start(SingUpStep3.class);
		type(s3, R.id.singup_et_codemeli, DEMO);
		type(s3, R.id.singup_et_password, "demo1234");
		type(s3, R.id.singup_et_re_password, "demo1234");
		// tapped twice before the server answers: the answer is handled once
		List<Runnable> held = new ArrayList<>();
		// AsyncTask work is held instead of run, so both taps queue their requests before either
		// answer arrives; the two then run at once on their own threads.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		tap(s3, R.id.img_new_user);
		tap(s3, R.id.img_new_user);
		ShadowPausedAsyncTask.overrideExecutor(null);
		held.forEach(r -> new Thread(r).start());
		Phone.waitFor(s3::isFinishing);
		// Waits 1.5 s more of real time so a second answer would have had time to open another
		// screen.
		long end = System.currentTimeMillis() + 1500;
		Phone.waitFor(() -> System.currentTimeMillis() > end);
		Activity s2 = Phone.next();
		assertTrue(s2 instanceof SingUpStep2);
		// Nothing was started beyond the one step 2 screen.
		assertNull(Phone.started());
		assertEquals(s2.getString(R.string.singup_error_user_copy),
				Phone.text(s2.findViewById(R.id.singup_step_2_tv_error)).trim());
	}

	@Test
	public void signUpRefusedForMissingDetailsSaysSoOnStep3() {
		// A blank user: the server refuses it, the error shows on step 3, and the step stays open.
		SingUpStep3.u = new User();
		Activity s3 = Phone.start(SingUpStep3.class);
		type(s3, R.id.singup_et_codemeli, newCode());
		type(s3, R.id.singup_et_password, "secret12");
		type(s3, R.id.singup_et_re_password, "secret12");
		tap(s3, R.id.img_new_user);
		Phone.waitFor(() -> Phone.text(s3).contains("مشکلی در انجام عملیات وجود دارد"));
		assertFalse(s3.isFinishing());
	}

	@Test
	public void signInWithWrongThenRightPassword() {
		SingIn in = Phone.start(SingIn.class);
		// Only SingIn was started, so this wait shows it fills the state and city table by itself.
		Phone.waitFor(ClubTest::citiesFilled);
		type(in, R.id.login_et_codemeli, DEMO);
		type(in, R.id.login_et_password, "wrong");
		tap(in, R.id.login_img_login);
		Phone.waitFor(() -> Phone.text(in).contains(in.getString(R.string.loginmessage3)));
		assertFalse(in.isFinishing());
		type(in, R.id.login_et_password, "demo1234");
		tap(in, R.id.login_img_login);
		Phone.waitFor(in::isFinishing);
		opens(BarcodeList.class);
		assertEquals("سارا احمدی demo1234 " + DEMO, prefs().getString("NAME", "") + " " + prefs().getString("FAMILY", "")
				+ " " + prefs().getString("PASSWORD", "") + " " + prefs().getString("CODEMELI", ""));
		// Signing in also saves the user's registered products locally.
		assertEquals("MV-210", new ProductsSql(in).productsGetAll().get(0).getGoodCode());
	}

	@Test
	public void forgotPasswordShowsTheServersAnswer() {
		ForgotPassword fp = Phone.start(ForgotPassword.class);
		type(fp, R.id.textView01, DEMO);
		type(fp, R.id.textView02, "09121234567");
		tap(fp, R.id.forgot_img);
		Phone.waitFor(() -> Phone.text(fp).contains(fp.getString(R.string.txt_forgot_3)));
		// The server records each reminder request as the code, an arrow and the phone number.
		assertTrue(StandInServer.PASSWORD_REMINDERS.contains(DEMO + " -> 09121234567"));
	}

	/**
	 * Writes what a sign-in leaves behind, one product row included, so sign-out has something to
	 * clear.
	 */
	static void signedIn() {
		prefs().edit().putInt("firstrRunAppHelp", 1).putString("CODEMELI", DEMO).putString("PASSWORD", "demo1234")
				.putString("NAME", "سارا").putString("FAMILY", "احمدی").commit();
		new ProductsSql(RuntimeEnvironment.getApplication()).productsAddList(List.of(new Products("1", "1403/11/20",
				"MV-210", "مخلوط کن", "آفتاب", "481205736", "210A24-00153", "1403/11/22", "ثبت شده")));
	}

	/**
	 * Signing out writes "usernotlogin" over the name and code, empties the product table and
	 * restarts from Splash.
	 */
	static void assertSignedOut() {
		assertEquals("usernotlogin", prefs().getString("NAME", ""));
		assertEquals("usernotlogin", prefs().getString("CODEMELI", ""));
		assertTrue(new ProductsSql(RuntimeEnvironment.getApplication()).productsGetAll().isEmpty());
		opens(Splash.class);
	}

	@Test
	public void signOutFromSideMenuAndFromBarcodeList() {
		signedIn();
		MainActivity main = Phone.start(MainActivity.class);
		main.findViewById(R.id.main_image_header).performClick();
		// After the header tap the logout row is visible, unlike on the signed-out home, where it
		// is GONE.
		assertEquals(View.VISIBLE, main.findViewById(R.id.side_menu_LinearLayout_logout).getVisibility());
		main.findViewById(R.id.side_menu_LinearLayout_logout).performClick();
		assertSignedOut();
		assertTrue(main.isFinishing());

		signedIn();
		MainActivity home = Phone.start(MainActivity.class);
		// Home is started first, so logging out from BarcodeList can be seen closing it too.
		BarcodeList list = Phone.start(BarcodeList.class);
		tap(list, R.id.barcode_list_img_btn_logout);
		assertSignedOut();
		assertTrue(list.isFinishing() && home.isFinishing());
	}

	@Test
	public void nationalCodeCheckAndSignInWithAnInvalidCode() {
		assertTrue(ValidateCodeMeli.checkCocdeMeli(DEMO));
		assertTrue(ValidateCodeMeli.checkCocdeMeli("1000000060"));
		assertTrue(ValidateCodeMeli.checkCocdeMeli("1000000001"));
		assertFalse(ValidateCodeMeli.checkCocdeMeli("1000000010"));
		assertFalse(ValidateCodeMeli.checkCocdeMeli("2741583962"));
		assertFalse(ValidateCodeMeli.checkCocdeMeli("274158396"));
		assertFalse(ValidateCodeMeli.checkCocdeMeli("27415839a1"));

		SingIn in = Phone.start(SingIn.class);
		// A marker value: it is still there after the tap, so the bad check digit stopped the
		// request before anything was sent.
		SingIn.serverResponse = "unsent";
		type(in, R.id.login_et_codemeli, "2741583962");
		type(in, R.id.login_et_password, "demo1234");
		tap(in, R.id.login_img_login);
		assertTrue(marked((ImageView) in.findViewById(R.id.login_img_codemeli)));
		assertEquals("unsent", SingIn.serverResponse);
		// Lets the table filling that SingIn started finish inside this test.
		Phone.waitFor(ClubTest::citiesFilled);
	}

	@Test
	public void signUpFieldRules() {
		Activity a = Phone.start(SingUpStep1.class);
		EditText field = new EditText(a);
		EditText other = new EditText(a);
		ImageView bullet = new ImageView(a);
		ImageView bullet2 = new ImageView(a);
		// Farsi letters pass, with a space allowed; Latin letters, a digit, or only two letters
		// fail.
		for (String name : new String[] { "سارا", "سارا ناز" }) {
			field.setText(name);
			assertTrue(name, Validation.familyIsValidFarsi(field, bullet));
		}
		for (String name : new String[] { "Sara", "سا", "سارا1" }) {
			field.setText(name);
			assertFalse(name, Validation.familyIsValidFarsi(field, bullet));
		}
		assertTrue(marked(bullet));

		field.setText("secret12");
		other.setText("secret12");
		// Both fields must match, and a matching three-letter password still fails and marks both
		// bullets.
		assertTrue(Validation.psswordIsValid(field, other, bullet, bullet2));
		other.setText("secret13");
		assertFalse(Validation.psswordIsValid(field, other, bullet, bullet2));
		field.setText("abc");
		other.setText("abc");
		assertFalse(Validation.psswordIsValid(field, other, bullet, bullet2));
		assertTrue(marked(bullet) && marked(bullet2));

		for (String date : new String[] { "1370/03/07", "1370/3/7" }) {
			field.setText(date);
			assertTrue(date, Validation.dateIsValide(field, bullet));
		}
		field.setText("");
		assertFalse(Validation.dateIsValide(field, bullet));

		Spinner sex = a.findViewById(R.id.singup_spinner_sex);
		// The first entry counts as nothing chosen.
		assertFalse(Validation.spinnerIsValid(sex, bullet));
		sex.setSelection(1);
		assertTrue(Validation.spinnerIsValid(sex, bullet));
	}

	@Test
	public void persianDateConversion() {
		long[][] cases = { { 2020, 3, 20, 1399, 1, 1 }, { 2020, 3, 19, 1398, 12, 29 }, { 2020, 9, 21, 1399, 6, 31 },
				{ 2020, 9, 22, 1399, 7, 1 }, { 1991, 5, 28, 1370, 3, 7 } };
		for (long[] c : cases) {
			// Epoch day plus 2440588 gives the Julian day number, since 1970-01-01 is that day.
			// The packed result is read as PersianCalendar reads it, with the month plus one. The
			// cases cross the new year and the change from month 6 to 7. For example, 2020-03-19
			// is 1398/12/29 because 1398 is not a leap year.
			long julian = LocalDate.of((int) c[0], (int) c[1], (int) c[2]).toEpochDay() + 2440588;
			long p = PersianCalendarUtils.julianToPersian(julian);
			assertEquals(c[3] + "/" + c[4] + "/" + c[5], (p >> 16) + "/" + (((p >> 8) & 0xff) + 1) + "/" + (p & 0xff));
		}
		assertTrue(PersianCalendarUtils.isPersianLeapYear(1399));
		assertFalse(PersianCalendarUtils.isPersianLeapYear(1398));
	}
}
