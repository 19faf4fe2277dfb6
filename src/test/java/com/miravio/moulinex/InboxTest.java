/*
 * Checks the inbox three ways: from the side menu, from a push that opens Splash, and from a push
 * broadcast that raises a notification. The first test shows a message stored before the visit.
 * The screen then adds the server's messages newest first, saves them in MessageSql, and a further
 * update adds no duplicates. tearDown clears the static gotoInbox so a value set by the
 * notification test cannot reach another test.
 */
package com.miravio.moulinex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.ListView;

import com.miravio.moulinex.model.CitySql;
import com.miravio.moulinex.model.Message;
import com.miravio.moulinex.model.MessageSql;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The inbox, from the side menu and from a push notification. */
@RunWith(RobolectricTestRunner.class)
public class InboxTest {

	@Before
	public void setUp() {
		Phone.setUp();
		RuntimeEnvironment.getApplication().getSharedPreferences("com.miravio.moulinex", 0).edit()
				.putInt("firstrRunAppHelp", 1).commit();
	}

	@After
	public void tearDown() {
		MainActivity.gotoInbox = false;
	}

	@Test
	public void firstVisitShowsStoredThenServerMessagesNewestFirst() {
		// A message stored before the app starts, so the inbox has something to show before any
		// fetch.
		new MessageSql(RuntimeEnvironment.getApplication())
				.messageAdd(new Message(7, "1402/01/01", "پیام قدیمی", "متن", "1", "فروش"));
		MainActivity main = Phone.start(MainActivity.class);
		main.findViewById(R.id.main_image_header).performClick();
		main.findViewById(R.id.side_menu_LinearLayout_inbox).performClick();
		// Built from the intent the menu started, but only created, so the list can be read before
		// start and resume begin the fetch.
		ActivityController<Inbox> opening = Robolectric.buildActivity(Inbox.class, Phone.started()).create();
		Inbox inbox = opening.get();
		ListView list = inbox.findViewById(R.id.inbox_listView);
		// Before the fetch, the stored message alone fills the first row.
		assertEquals("پیام قدیمی", ((Message) list.getItemAtPosition(0)).getTitle());
		opening.start().resume().visible();
		// Ready once three rows show and the update image's animation has been cleared.
		Phone.waitFor(() -> list.getCount() == 3 && inbox.imgUpdate.getAnimation() == null);
		// The newest message heads the list and id 1 ends it; the database holds the same three
		// rows.
		assertEquals("خبرنامه تازه", ((Message) list.getItemAtPosition(0)).getTitle());
		assertEquals(1, ((Message) list.getItemAtPosition(2)).getId());
		assertEquals(3, new MessageSql(inbox).messageGetAll().size());

		// A tap on the update image starts its animation again. When it ends the list still has
		// three rows, so refetching the same messages adds none.
		inbox.imgUpdate.performClick();
		assertNotNull(inbox.imgUpdate.getAnimation());
		Phone.waitFor(() -> inbox.imgUpdate.getAnimation() == null);
		assertEquals(3, list.getCount());
	}

	@Test
	public void notificationOpensInboxOverHome() {
		// A push extra in com.parse.Data, given to the Splash screen as a tapped notification
		// would.
		Intent push = new Intent(RuntimeEnvironment.getApplication(), Splash.class)
				.putExtra("com.parse.Data", "{\"alert\":\"پیام تازه\"}");
		Splash splash = Robolectric.buildActivity(Splash.class, push).setup().get();
		// Splash fills CitySql before moving on; more than 30 states means that step is done, then
		// three seconds of looper time let it start home.
		Phone.waitFor(() -> new CitySql(splash).getAllState().size() > 30);
		Phone.idle(3000);
		assertTrue(Phone.next() instanceof MainActivity);
		assertTrue(MainActivity.gotoInbox);
		// Building MainActivity with gotoInbox set makes it start Inbox straight away.
		assertEquals(Inbox.class.getName(), Phone.started().getComponent().getClassName());
	}

	@Test
	public void pushBroadcastShowsNotificationWhoseTapCarriesThePush() {
		Application app = RuntimeEnvironment.getApplication();
		String data = "{\"alert\":\"کارت گارانتی شما ثبت شد\"}";
		// setPackage limits delivery to the app's own receivers.
		app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
				.putExtra("com.parse.Data", data));
		Phone.idle(100);
		Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
		assertEquals(app.getString(R.string.app_name), shadowOf(shown).getContentTitle());
		assertEquals("کارت گارانتی شما ثبت شد", shadowOf(shown).getContentText());
		// The notification's PendingIntent wraps an OPEN action that carries the same JSON the
		// broadcast brought.
		Intent open = shadowOf(shown.contentIntent).getSavedIntent();
		assertEquals("com.parse.push.intent.OPEN", open.getAction());
		assertEquals(data, open.getStringExtra("com.parse.Data"));
	}
}
