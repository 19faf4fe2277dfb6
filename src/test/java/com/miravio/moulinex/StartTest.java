/*
 * Robolectric tests of app start-up: the splash screen's timed hand-off to MainActivity while it
 * fills the state table, then the home screen's tile sizes and the side menu opened from the
 * header. Each test starts from Phone.setUp(), times its steps with Phone.idle and reads launched
 * screens with Phone.started().
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.miravio.moulinex.model.CitySql;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Opening the app, and the home screen with its side menu. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Before
	public void setUp() {
		Phone.setUp();
	}

	@Test
	public void splashFillsStatesAndOpensHomeAfterThreeSeconds() {
		// Not made visible: drawing the first frame may run the clock on to the next task.
		Splash splash = Robolectric.buildActivity(Splash.class).create().start().resume().get();
		// After 2800 ms no screen has been started yet, and 300 ms more passes three seconds, so
		// the hand-off must fall between 2.8 s and 3.1 s.
		Phone.idle(2800);
		assertNull(Phone.started());
		Phone.idle(300);
		Intent home = Phone.started();
		assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
		assertTrue(splash.isFinishing());
		assertEquals(false, MainActivity.gotoInbox);
		// The states are written while the app runs on, so the test waits until more than 30 rows
		// exist instead of counting at once.
		Phone.waitFor(() -> new CitySql(splash).getAllState().size() > 30);
	}

	@Test
	public void homeTilesMenuAndGreeting() {
		// The saved name and family are what the side menu's greeting checked below shows.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.miravio.moulinex", 0).edit()
				.putString("NAME", "سارا").putString("FAMILY", "احمدی").putInt("firstrRunAppHelp", 1).commit();
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Tiles are sized from the screen width: a display 1080 pixels wide gives tiles 360 wide
		// and 270 high.
		int width = main.getResources().getDisplayMetrics().widthPixels;
		View tile = main.findViewById(R.id.main_imageView_recipe);
		assertEquals(width / 3, tile.getLayoutParams().width);
		assertEquals(width / 4, tile.getLayoutParams().height);

		View menuTitle = main.findViewById(R.id.side_menu_LinearLayout_title);
		assertNotNull(menuTitle);
		assertTrue(!menuTitle.isShown());
		// The menu stays hidden until the header is tapped, and tapping its title hides it again.
		main.findViewById(R.id.main_image_header).performClick();
		assertTrue(menuTitle.isShown());
		assertEquals("سلام، سارا احمدی",
				((TextView) main.findViewById(R.id.side_menu_textView_title)).getText().toString());
		assertEquals(View.VISIBLE, main.findViewById(R.id.side_menu_LinearLayout_logout).getVisibility());
		menuTitle.performClick();
		assertTrue(!menuTitle.isShown());
		// Five more seconds with the menu closed must start no other screen.
		Phone.idle(5000);
		assertNull(Phone.started());
	}
}
