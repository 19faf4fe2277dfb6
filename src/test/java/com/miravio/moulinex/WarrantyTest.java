/*
 * Robolectric tests of an account's warranty cards: signing in or up through the app's own web
 * clients, listing cards from the home tile, taking a new card through register steps 1 and 2 to
 * sending, and the sending screen's error, SMS, offline and retry paths. The helpers empty a
 * static response field, start a client and wait until the field is filled, so each request has
 * finished before the test goes on. Card checks are held by swapping the AsyncTask executor, so
 * step 2 is built before they run on their own threads.
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import com.miravio.moulinex.animation.Rotate3dAnimation;
import com.miravio.moulinex.barcode.BarcodeList;
import com.miravio.moulinex.barcode.BarcodeRegisterStep1;
import com.miravio.moulinex.barcode.BarcodeRegisterStep2;
import com.miravio.moulinex.barcode.BarcodeSendToServer;
import com.miravio.moulinex.model.City;
import com.miravio.moulinex.model.CitySql;
import com.miravio.moulinex.model.ProductsSql;
import com.miravio.moulinex.model.WarrantyCart;
import com.miravio.moulinex.server.WebClientSingIn;
import com.miravio.moulinex.server.WebClientSingUp;
import com.miravio.moulinex.user.SingIn;
import com.miravio.moulinex.user.SingUpStep3;
import com.miravio.moulinex.user.User;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The signed-in account's warranty cards, and registering a new card. */
@RunWith(RobolectricTestRunner.class)
public class WarrantyTest {

	private final Context app = RuntimeEnvironment.getApplication();
	/**
	 * The app's warranty-check error texts; the tests compare screens with entries 1, 2 and 3, so
	 * the array's order matters.
	 */
	private String[] errors;

	@Before
	public void setUp() {
		Phone.setUp();
		errors = app.getResources().getStringArray(R.array.warranty_check_errors);
	}

	/** Signs in as SingIn does: its web client stores the account and its products. */
	private void signIn(String code, String password) {
		// Emptied first so the wait below ends only on this request's answer; an answer left from
		// an earlier call would end it at once.
		SingIn.serverResponse = "";
		new WebClientSingIn(app, code, password).execute();
		Phone.waitFor(() -> !SingIn.serverResponse.isEmpty());
	}

	/** Signs up a new account, as SingUpStep3's web client does, and signs it in. */
	private void newAccount(String code) {
		User u = new User();
		u.setCodeMeli(code);
		u.setPassword("pass1234");
		u.setName("مریم");
		u.setFamily("کریمی");
		u.setPhone("09120000001");
		// State 9 and city 80 are the ones states() stores, so step 2 can offer them.
		u.setState(9);
		u.setCity(80);
		// Emptied for the same reason as in signIn.
		SingUpStep3.serverResponse = "";
		new WebClientSingUp(app, u).execute();
		Phone.waitFor(() -> !SingUpStep3.serverResponse.isEmpty());
		// Signing in afterwards loads the new account and its products into the app.
		signIn(code, "pass1234");
	}

	/** A few of the rows that the first run stores (AddStateAndCitesBackground): enough for step 2. */
	private void states() {
		CitySql cities = new CitySql(app);
		cities.addCity(new City(-1, "انتخاب کنید", 0, 2));
		cities.addCity(new City(-2, "انتخاب کنید", -1));
		cities.addCity(new City(9, "تهران", 0, 1));
		cities.addCity(new City(80, "تهران", 9, 1));
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The values of the list's rows, without their labels. */
	private static String rows(Activity list) {
		// Drops every line that ends in a colon together with its newline, so "Model:\nMV-210\n"
		// leaves "MV-210\n".
		return Phone.text(list.findViewById(R.id.barcode_listView)).replaceAll("[^\n]*:\n", "");
	}

	/** Step 1's next: the card check is held until step 2 is built, as on a phone's network. */
	private static BarcodeRegisterStep2 next(BarcodeRegisterStep1 step1) {
		List<Runnable> held = new ArrayList<>();
		// While this override is set, each AsyncTask is queued in held instead of running, so the
		// card check cannot answer before step 2 exists.
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		step1.findViewById(R.id.register_steep_1_img_next).performClick();
		Phone.idle(1000);
		BarcodeRegisterStep2 step2 = (BarcodeRegisterStep2) Phone.next();
		// The override is cleared before the held tasks start, so tasks made later run as usual.
		ShadowPausedAsyncTask.overrideExecutor(null);
		// Each held task runs on its own thread, off the main looper, as a network call would.
		held.forEach(r -> new Thread(r).start());
		return step2;
	}

	@Test
	public void homeTileListsTheAccountsCards() {
		signIn("2741583961", "demo1234");
		app.getSharedPreferences("com.miravio.moulinex", 0).edit().putInt("firstrRunAppHelp", 1).commit();
		MainActivity main = Phone.start(MainActivity.class);
		main.findViewById(R.id.main_imageView_product_new).performClick();
		Phone.idle(1000);
		BarcodeList list = (BarcodeList) Phone.next();
		// The greeting holds the signed-in account's name and family.
		assertEquals("سلام، سارا احمدی\n", text(list, R.id.textView31));
		// A row lists the model, product serial, card serial, then two dates.
		assertTrue(rows(list).contains("MV-210\n210A24-00153\n481205736\n1403/11/20\n1403/11/22\n"));
	}

	@Test
	public void cardRegisteredFromStepOneThroughSendingEndsInTheList() {
		newAccount("5927361481");
		states();

		ActivityController<BarcodeList> home = Robolectric.buildActivity(BarcodeList.class).setup();
		home.get().findViewById(R.id.barcode_list_img_btn_new_products).performClick();
		Phone.idle(1000);
		BarcodeRegisterStep1 step1 = (BarcodeRegisterStep1) Phone.next();
		// The scan button carries a Rotate3dAnimation from the moment step 1 is shown.
		assertTrue(step1.findViewById(R.id.img_btn_open_scaner).getAnimation() instanceof Rotate3dAnimation);
		type(step1, R.id.barcode_register_et_model, "MV-330");
		type(step1, R.id.barcode_register_et_register_serial, "592316847");
		Intent scan = new Intent("com.google.zxing.client.android.SCAN").addCategory(Intent.CATEGORY_DEFAULT);
		ResolveInfo scanner = new ResolveInfo();
		scanner.activityInfo = new ActivityInfo();
		scanner.activityInfo.packageName = "com.google.zxing.client.android";
		// Registering a ResolveInfo makes the package manager report an app for the SCAN intent,
		// so tapping the button starts it.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(scan, scanner);
		step1.findViewById(R.id.img_btn_open_scaner).performClick();
		scan = Phone.started();
		assertEquals("com.google.zxing.client.android.SCAN", scan.getAction());
		// A scan result sent back to step 1 fills the product-serial field with its SCAN_RESULT.
		shadowOf(step1).receiveResult(scan, Activity.RESULT_OK,
				new Intent().putExtra("SCAN_RESULT", "330B24-00872").putExtra("SCAN_RESULT_FORMAT", "CODE_128"));
		assertEquals("330B24-00872", text(step1, R.id.barcode_register_et_product_serial));

		BarcodeRegisterStep2 step2 = next(step1);
		// errors[3] is what step 2 shows when the check accepts the card; errors[1] and errors[2]
		// go with an unknown and a taken card in the next test.
		Phone.waitFor(() -> text(step2, R.id.barcode_register_step_2_tv_server_response).equals(errors[3]));
		step2.findViewById(R.id.barcode_register_step_2_tv_date).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.arch_dialog_date_btn).performClick();
		// Confirming the date dialog unchanged gives today's date as yyyy/MM/dd with a year
		// starting 14.
		String today = text(step2, R.id.barcode_register_step_2_tv_date);
		assertTrue(today, today.matches("14\\d\\d/\\d\\d/\\d\\d"));
		step2.findViewById(R.id.barcode_register_step_2_tv_date).performClick();
		((NumberPicker) ShadowDialog.getLatestDialog().findViewById(R.id.yearNumberPicker)).setValue(1400);
		ShadowDialog.getLatestDialog().findViewById(R.id.arch_dialog_date_btn).performClick();
		String date = text(step2, R.id.barcode_register_step_2_tv_date);
		type(step2, R.id.tv_shopname, "فروشگاه نور");
		((Spinner) step2.findViewById(R.id.bradcode_register_step_2_sp_states)).setSelection(1);
		Phone.idle(100);
		step2.findViewById(R.id.register_steep_2_img_next).performClick();
		Phone.idle(1000);
		BarcodeSendToServer send = (BarcodeSendToServer) Phone.next();
		Phone.waitFor(send::isFinishing);
		// A successful send closes the sending screen and both register steps.
		assertTrue(step1.isFinishing() && step2.isFinishing());

		// The list shows the new card only after a pause and resume.
		home.pause().resume();
		Phone.idle(100);
		assertTrue(rows(home.get()).contains("MV-330\n330B24-00872\n592316847\n" + date + "\n" + today + "\n"));
	}

	/** The card check's error answers: a card the server does not know, a card already registered. */
	@Test
	public void refusedCardsCloseStepTwoAndStepOneShowsTheirError() {
		signIn("2741583961", "demo1234");
		states();
		ActivityController<BarcodeRegisterStep1> c = Robolectric.buildActivity(BarcodeRegisterStep1.class).setup();
		BarcodeRegisterStep1 step1 = c.get();
		// The first card is unknown and the second is the one this account already owns; their
		// errors are errors[1] and errors[2], hence i + 1.
		String[][] cards = { { "MV-999", "111222333", "999X00-00000" }, { "MV-210", "481205736", "210A24-00153" } };
		for (int i = 0; i < cards.length; i++) {
			type(step1, R.id.barcode_register_et_model, cards[i][0]);
			type(step1, R.id.barcode_register_et_register_serial, cards[i][1]);
			type(step1, R.id.barcode_register_et_product_serial, cards[i][2]);
			BarcodeRegisterStep2 step2 = next(step1);
			// Step 2 closes itself on a refused card, and resuming step 1 makes it show the error
			// the check left.
			Phone.waitFor(step2::isFinishing);
			c.pause().resume();
			assertEquals(errors[i + 1], text(step1, R.id.barcode_register_tv_error));
		}
	}

	/** Sending: an error answer keeps the screen and sets step 1's error; a second card gets its own answer. */
	@Test
	public void eachSendingIsDecidedByItsOwnAnswerRetrySmsAndOffline() {
		signIn("2741583961", "demo1234");
		// Emptied so each wait below ends only on the answer it expects.
		BarcodeRegisterStep1.error = "";
		// BarcodeSendToServer takes its card from the static wc, so it is set before each start.
		BarcodeSendToServer.wc = card("MV-210", "481205736", "210A24-00153");
		BarcodeSendToServer taken = Phone.start(BarcodeSendToServer.class);
		Phone.waitFor(() -> errors[2].equals(BarcodeRegisterStep1.error));
		assertFalse(taken.isFinishing());
		// An error answer keeps the screen open and shows the error above the try-again text.
		assertEquals(errors[2] + "\n" + app.getString(R.string.txt_try_agen), text(taken, R.id.tv_status));
		taken.findViewById(R.id.img_send_by_sms).performClick();
		Phone.idle(1000);
		Intent sms = Phone.started();
		assertEquals("sms:+9810005550100", sms.getDataString());
		// The SMS body joins model, product serial and card serial with "+".
		assertEquals("MV-210+210A24-00153+481205736", sms.getStringExtra("sms_body"));

		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo network = cm.getActiveNetworkInfo();
		// With no active network the next sending screen shows the no-connection text instead of
		// sending.
		shadowOf(cm).setActiveNetworkInfo(null);
		BarcodeSendToServer.wc = card("MV-999", "111222333", "999X00-00000");
		BarcodeSendToServer unknown = Phone.start(BarcodeSendToServer.class);
		assertEquals(app.getString(R.string.no_connection), text(unknown, R.id.tv_status));
		unknown.findViewById(R.id.img_network_setteng).performClick();
		Phone.idle(1000);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(app.getString(R.string.no_connection_title), shadowOf(dialog).getTitle().toString());
		// The dialog's positive button opens the wireless settings.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		Phone.idle(100);
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, Phone.started().getAction());

		// Back online, retry sends this second card, and its own answer decides it.
		shadowOf(cm).setActiveNetworkInfo(network);
		unknown.findViewById(R.id.img_try_retry).performClick();
		Phone.idle(1000);
		// The unknown card's answer is errors[1], and the screen again stays open.
		Phone.waitFor(() -> errors[1].equals(BarcodeRegisterStep1.error));
		assertFalse(unknown.isFinishing());
	}

	/** Retry tapped before the first answer: the card is stored once. */
	@Test
	public void retryBeforeTheAnswerStoresTheCardOnce() {
		// A new national code gives an account with no cards yet.
		newAccount(ClubTest.newCode());
		// the two steps under it, which it closes on success
		BarcodeRegisterStep1.acBarcodeRegisterStep1 = Robolectric.buildActivity(Activity.class).get();
		BarcodeRegisterStep2.acBarcodeRegisterStep2 = Robolectric.buildActivity(Activity.class).get();
		List<Runnable> held = new ArrayList<>();
		ShadowPausedAsyncTask.overrideExecutor(held::add);
		BarcodeSendToServer.wc = card("MV-450", "603427958", "450C25-01240");
		BarcodeSendToServer send = Phone.start(BarcodeSendToServer.class);
		send.findViewById(R.id.img_try_retry).performClick();
		Phone.idle(1000);
		ShadowPausedAsyncTask.overrideExecutor(null);
		// The first send and the retry are both queued, hence two; only the first is ever run.
		assertEquals(2, held.size());
		new Thread(held.get(0)).start();
		Phone.waitFor(send::isFinishing);
		// Waits 3.5 s of real time after success, so a store made late would still be counted.
		long end = System.currentTimeMillis() + 3500;
		Phone.waitFor(() -> System.currentTimeMillis() > end);
		// Counts stored products by card number; one row means the retry added no second copy.
		assertEquals(1, new ProductsSql(app).productsGetAll().stream().filter(p -> "603427958".equals(p.getCardNo())).count());
	}

	/**
	 * Only the model and both serials are set; the other WarrantyCart fields keep their defaults.
	 */
	private static WarrantyCart card(String model, String cardSerial, String productSerial) {
		WarrantyCart wc = new WarrantyCart();
		wc.setModel(model);
		wc.setRegisterSerial(cardSerial);
		wc.setProductSerial(productSerial);
		return wc;
	}
}
