package com.miravio.moulinex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.StandInServer;

/**
 * Plays the phone around the app in tests and in the start class: starts the stand-in server,
 * builds each activity that the app starts, as Android would, and runs the main looper's clock.
 */
public final class Phone {

	private Phone() {
	}

	/** The stand-in server answers the app's network calls; the sound of a refresh is playable. */
	public static void setUp() {
		StandInServer.start(Integer.getInteger("socksProxyPort"));
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
	}

	public static <T extends Activity> T start(Class<T> type) {
		return Robolectric.buildActivity(type).setup().get();
	}

	/** The intent the app started last, or null. */
	public static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Builds the activity of the next started intent, or returns null when there is none. */
	public static Activity next() {
		Intent intent = started();
		if (intent == null) {
			return null;
		}
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			return Robolectric.buildActivity(type, intent).setup().get();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	public static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs the main looper while background threads work, until the condition holds. */
	public static void waitFor(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting");
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
			idle(100);
		}
	}

	/** The threads running now, to tell later which timers a screen left behind. */
	public static Set<Thread> threads() {
		return Thread.getAllStackTraces().keySet();
	}

	/** Waits until every Timer thread started since the snapshot has ended. */
	public static void timersEnd(Set<Thread> before) {
		waitFor(() -> threads().stream().noneMatch(t -> !before.contains(t) && t.getName().startsWith("Timer-")));
	}

	/** The text of every shown TextView under the view, one a line. */
	public static String text(View view) {
		StringBuilder sb = new StringBuilder();
		if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(((TextView) view).getText()).append('\n');
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				sb.append(text(group.getChildAt(i)));
			}
		}
		return sb.toString();
	}

	public static String text(Activity activity) {
		return text(activity.getWindow().getDecorView());
	}
}
