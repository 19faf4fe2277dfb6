/*
 * Opens the About, Developer, Contact and Help pages from the side menu. It checks their sizes
 * against screen height, their loaded text and art, and the intents their icons start. fromMenu
 * marks firstrRunAppHelp, builds home, opens the menu with the header image, taps an entry and
 * builds the started screen. tap returns the started intent without building it, so assertView can
 * check its action and data.
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The side menu's About, Developer, Contact and Help pages. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	@Before
	public void setUp() {
		Phone.setUp();
	}

	/** Opens the home screen's side menu and taps the entry; returns the screen it starts. */
	static Activity fromMenu(int entry) {
		RuntimeEnvironment.getApplication().getSharedPreferences("com.miravio.moulinex", 0).edit()
				.putInt("firstrRunAppHelp", 1).commit();
		MainActivity main = Phone.start(MainActivity.class);
		main.findViewById(R.id.main_image_header).performClick();
		main.findViewById(entry).performClick();
		return Phone.next();
	}

	static Intent tap(Activity screen, int id) {
		screen.findViewById(id).performClick();
		return Phone.started();
	}

	static void assertView(String data, Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(data, intent.getDataString());
	}

	@Test
	public void aboutShowsTextAndLogoOpensSite() {
		About about = (About) fromMenu(R.id.side_menu_LinearLayout_about);
		// Header is 41% of screen height, logo 52% of the header plus 25, footer 9% of height,
		// each cut to int. At a height of 800: header 328, logo 195 (from 195.56), footer 72.
		int height = about.getResources().getDisplayMetrics().heightPixels, header = (int) (height * 0.41);
		assertEquals(header, about.imgHeader.getLayoutParams().height);
		assertEquals((int) (header * 0.52 + 25), about.imgLogo.getLayoutParams().height);
		assertEquals((int) (height * 0.09), about.imgFooter.getLayoutParams().height);
		WebView page = about.findViewById(R.id.webView1);
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("باشگاه مشتریان"));
		// The page logo opens the site in a browser.
		assertView("http://www.vendor.example", tap(about, R.id.product_info_list_imageView_pagelogoo));
	}

	@Test
	public void developerOpensSiteAndSmsOrder() {
		Activity developer = fromMenu(R.id.side_menu_LinearLayout_developer);
		assertView("http://www.developer.example", tap(developer, R.id.imageView6));
		// The SMS icon starts an sms: intent with a fixed body and also shows a sending notice on
		// screen.
		Intent sms = tap(developer, R.id.imageView5);
		assertView("sms:+15550100005", sms);
		assertEquals("سفارش اپ", sms.getStringExtra("sms_body"));
		assertTrue(Phone.text(developer).contains("درحال ارسال درخواست شما"));
	}

	@Test
	public void contactButtonsRevealIconsThatOpenAddressDialerSmsAndEmail() {
		Contact contact = (Contact) fromMenu(R.id.side_menu_LinearLayout_contact);
		// Each pair is a button on the contact screen, reusing the home tile ids, and the icon it
		// reveals.
		int[][] buttonIcon = { { R.id.main_imageView_news, R.id.contact_img_address },
				{ R.id.main_imageView_product_info, R.id.imageView_contact_phone },
				{ R.id.main_imageView_newsletter, R.id.imageView_contact_fax },
				{ R.id.main_imageView_nutritional_tips, R.id.imageView_contact_customer },
				{ R.id.main_imageView_recipe, R.id.imageView_contact_sms },
				{ R.id.main_imageView_product_new, R.id.imageView_contact_email } };
		Intent[] opened = new Intent[6];
		for (int i = 0; i < 6; i++) {
			View icon = contact.findViewById(buttonIcon[i][1]);
			contact.findViewById(buttonIcon[i][0]).performClick();
			// The icon is still hidden right after the click and appears only after a second of
			// looper time.
			assertEquals(View.GONE, icon.getVisibility());
			Phone.idle(1000);
			assertEquals(View.VISIBLE, icon.getVisibility());
			if (i > 0) {
				// Revealing one icon hides the one before it again, so only one shows at a time.
				assertEquals(View.GONE, contact.findViewById(buttonIcon[i - 1][1]).getVisibility());
			}
			opened[i] = tap(contact, buttonIcon[i][1]);
		}
		// Only the address icon opens a screen of the app; it is built from that intent to check
		// its text.
		assertEquals(ContactAddress.class.getName(), opened[0].getComponent().getClassName());
		assertTrue(Phone.text(Robolectric.buildActivity(ContactAddress.class, opened[0]).setup().get())
				.contains("نشانی دفتر مرکزی\nتهران، خیابان نمونه، پلاک ۱۰، طبقه دوم"));
		assertView("tel:+15550100001", opened[1]);
		assertView("tel:+15550100003", opened[2]);
		// The phone, fax and customer icons each dial a different number.
		assertView("tel:+15550100002", opened[3]);
		assertView("sms:+15550100004", opened[4]);
		assertEquals("اپلیکیشن مولینکس", opened[4].getStringExtra("sms_body"));
		// The e-mail intent is wrapped in a chooser, so the ACTION_SEND intent is read from
		// EXTRA_INTENT.
		Intent email = opened[5].getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, opened[5].getAction());
		assertEquals(Intent.ACTION_SEND, email.getAction());
		assertArrayEquals(new String[] { "info@contact.example" }, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
	}

	@Test
	public void helpShowsHelpArt() {
		// The Help screen's first view under the content root is the ImageView holding the help
		// art.
		ImageView art = (ImageView) ((android.view.ViewGroup) fromMenu(R.id.side_menu_LinearLayout_help)
				.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(R.drawable.img_help_1, shadowOf(art.getDrawable()).getCreatedFromResId());
	}
}
