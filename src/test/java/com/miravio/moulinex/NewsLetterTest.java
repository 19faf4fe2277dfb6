/*
 * Covers the newsletter tile's list of manuals and the newsletter screen's check for a newer
 * issue. downloaded() copies a PDF from ISSUES into the app's files folder to act as the issue
 * already on the phone. The int "var" in the "moulinex" preferences marks which issue that is. The
 * first test opens a manual in the browser, then downloads issue 2 over stored issue 1. The second
 * test stores issue 2 and checks that no download button appears and the checking timers end.
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Manuals, newsletters and their download. */
@RunWith(RobolectricTestRunner.class)
public class NewsLetterTest {

	/**
	 * Relative path, resolved against the test run's working folder.
	 */
	static final Path ISSUES = Paths.get("stubs/standin/data/newsletters");

	@Before
	public void setUp() {
		Phone.setUp();
	}

	/**
	 * Clicks the row at that position and returns the same list, so the caller reads whatever
	 * intent the click started.
	 */
	static Activity tap(Activity list, int position) {
		shadowOf((ListView) list.findViewById(android.R.id.list)).performItemClick(position);
		return list;
	}

	static File downloaded(String name) throws Exception {
		File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		// Files.copy throws if the target file already exists.
		Files.copy(ISSUES.resolve(name), f.toPath());
		return f;
	}

	@Test
	public void manualsThenNewerIssueDownloadedAndListed() throws Exception {
		// Set here only, since the second test never opens the home screen.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.miravio.moulinex", 0).edit()
				.putInt("firstrRunAppHelp", 1).commit();
		Phone.start(MainActivity.class).findViewById(R.id.main_imageView_newsletter).performClick();
		Phone.idle(1000);
		Activity list = Phone.next();
		// Six rows; the one at position 2 opens its download link in a browser.
		assertEquals(6, ((ListView) list.findViewById(android.R.id.list)).getCount());
		tap(list, 2);
		Intent browser = Phone.started();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://shop.example/fa/catalog/download/id/42", browser.getDataString());

		downloaded("newsletter-1.pdf");
		// Marks issue 1 as the one stored, so the server's newer issue is worth offering.
		RuntimeEnvironment.getApplication().getSharedPreferences("moulinex", 0).edit().putInt("var", 1).commit();
		tap(Phone.start(NewsLetterList.class), 0);
		NewsLetter letter = (NewsLetter) Phone.next();
		// The pdfView's text is the stored file's name.
		assertEquals("newsletter-1.pdf", Phone.text(letter.findViewById(R.id.pdfView)).trim());
		// Clears the static pc so the rebuilt screen must find its issue from the intent alone.
		NewsLetter.pc = null;
		NewsLetter restored = Robolectric.buildActivity(NewsLetter.class, letter.getIntent()).setup().get();
		assertEquals("newsletter-1.pdf", Phone.text(restored.findViewById(R.id.pdfView)).trim());
		View download = letter.findViewById(R.id.button1);
		// The button shows only after the check finds a newer issue.
		Phone.waitFor(() -> download.getVisibility() == View.VISIBLE);
		download.performClick();
		MyDownloader downloader = (MyDownloader) Phone.next();
		Phone.waitFor(() -> Phone.text(downloader).contains("خبرنامه دریافت شد"));
		// The downloaded file must match the served issue byte for byte, and var moves to 2.
		assertArrayEquals(Files.readAllBytes(ISSUES.resolve("newsletter-2.pdf")),
				Files.readAllBytes(new File(downloader.getFilesDir(), "newsletter-2.pdf").toPath()));
		assertEquals(2, downloader.getSharedPreferences("moulinex", 0).getInt("var", 0));
		assertTrue(Phone.text(Phone.start(NewsLetterList.class)).contains("newsletter-2.pdf"));
	}

	@Test
	public void noButtonWhenStoredIssueIsNewestAndTheCheckStops() throws Exception {
		Set<Thread> before = Phone.threads();
		downloaded("newsletter-2.pdf");
		RuntimeEnvironment.getApplication().getSharedPreferences("moulinex", 0).edit().putInt("var", 2).commit();
		tap(Phone.start(NewsLetterList.class), 0);
		NewsLetter letter = (NewsLetter) Phone.next();
		// "false" in available means the check found nothing newer; two more seconds of looper
		// time let any delayed change to the button run.
		Phone.waitFor(() -> "false".equals(letter.available));
		Phone.idle(2000);
		assertEquals(View.INVISIBLE, letter.findViewById(R.id.button1).getVisibility());
		Phone.timersEnd(before);
	}
}
